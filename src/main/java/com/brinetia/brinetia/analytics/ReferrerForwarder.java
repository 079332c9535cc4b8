package com.brinetia.brinetia.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kochava.base.ReferralReceiver;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.SplashActivity;
import com.brinetia.brinetia.receivers.AlarmReceiver;
import com.brinetia.brinetia.services.NotificationSender;

import java.util.Locale;

/**
 * Receives the install referrer broadcast and hands it to each attribution receiver before
 * scheduling a follow-up alarm.
 */
public class ReferrerForwarder extends BroadcastReceiver {

    private static final int INSTALL_CHANNEL_ID = 126;

    private static void sendInstallNotification(Context context, String title, String body) {
        Bundle bundle = NotificationSender.getPushBundle("install");
        bundle.putString("TITLE", title);
        bundle.putString("BODY", body);

        Intent intent = new Intent(context, SplashActivity.class);
        NotificationSender ns = new NotificationSender();
        ns.sendBrinetiaNotification(context, title, body, context.getString(R.string.brinetia_channel), INSTALL_CHANNEL_ID, intent, bundle);
    }

    public static void sendNotification(Context context) {
        // Only send the notification if the user's language is English //
        String currentLanguage = Locale.getDefault().getLanguage();
        String defaultLanguage = new Locale("en").getLanguage();
        // The comparison is on the language code alone, so any English locale passes whatever its
        // country.
        if (currentLanguage != null && currentLanguage.equals(defaultLanguage)) {
            Analytics.INSTANCE.logEvent("INSTALL_NOTIFICATION", context);
            sendInstallNotification(context, context.getString(R.string.brinetia), context.getString(R.string.intro_noti_body));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver gets the intent on every broadcast, before the action is checked, so it
        // sees actions other than the install referrer too. (Branch 5 reads the install referrer
        // itself; its InstallListener receiver is gone.)
        new ReferralReceiver().onReceive(context, intent);

        if (context != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            // The delay is two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
            new AlarmReceiver().setAlarm(context, 5, 2 * 60 * 60 * 1000L);
        }
    }
}
