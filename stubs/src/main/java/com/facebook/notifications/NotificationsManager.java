// Stand-in for Facebook's in-app notifications library (com.facebook.android:notifications), which
// the registry does not serve. Only the members the app calls: a push counts as a card when it
// carries the library's "fb_push_card" payload; notifications are posted through the platform
// NotificationManager; cards are not rendered.
package com.facebook.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class NotificationsManager {
    private static final String CARD_KEY = "fb_push_card";
    private static final String PAYLOAD_KEY = "fb_push_payload";

    public interface NotificationExtender {
        Notification.Builder extendNotification(Notification.Builder builder);
    }

    private NotificationsManager() {}

    public static boolean canPresentCard(Bundle bundle) {
        return bundle != null && bundle.containsKey(CARD_KEY);
    }

    public static boolean presentCardFromNotification(Activity activity) {
        Intent intent = activity == null ? null : activity.getIntent();
        return intent != null && canPresentCard(intent.getExtras());
    }

    public static void presentNotification(Context context, Bundle bundle, Intent launchIntent, NotificationExtender extender) {
        if (context == null || bundle == null) return;
        Notification.Builder builder = new Notification.Builder(context)
                .setContentText(bundle.getString(PAYLOAD_KEY, ""))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE));
        if (extender != null) builder = extender.extendNotification(builder);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.notify(bundle.hashCode(), builder.build());
    }
}
