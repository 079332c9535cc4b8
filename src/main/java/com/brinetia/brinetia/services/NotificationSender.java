/*
 * Builds and posts app notifications and records analytics for them when they arrive and when they
 * are opened. The sendBrinetiaNotification overloads tag the tap intent with a push bundle under
 * MY_INTENT_ID, log receipt, and hand off to sendNotification, which ensures the channel exists
 * and posts through NotificationManager. After a tap, the launched activity calls
 * getNotificationAnalytics, which reads that bundle back, logs the open and strips the extra. The
 * static bundle helpers build the TYPE, PID and CAMP_ID payloads passed into these calls, with
 * TYPE values taken from the string constants.
 */
package com.brinetia.brinetia.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.facebook.notifications.NotificationsManager;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.extensions.ContextKt;

public class NotificationSender {
    /**
     * Values stored under the TYPE key by the bundle helpers, so each appears as the push category
     * in logged events.
     */
    public static final String TYPE_CONTEST = "contest";

    public static final String TYPE_BACKEND = "backend";
    public static final String TYPE_DAILY_PLAY = "daily_play";
    public static final String TYPE_INSTALL = "install";

    public static final String TYPE_KEEP_PLAYING = "keep_playing";
    public static final String TYPE_DISCOVER_WEEKLY = "discover_weekly";
    public static final String TYPE_RELATED_GAME = "related_game";

    public static final String TYPE_PRIVATE_CHAT_REQUEST= "private_chat_request";
    public static final String TYPE_PRIVATE_CHAT_MESSAGE = "private_chat_message";
    public static final String TYPE_PRIVATE_CHAT_HISTORY= "private_chat_history";

    public static final String TYPE_GAME_CHAT_RECOMMENDATION = "game_chat_recommendation";
    public static final String TYPE_GAME_CHAT_MESSAGE= "game_chat_message";
    public static final String TYPE_GAME_CHAT_HISTORY= "game_chat_history";

    public static final String TYPE_GAME_ROOM_CHAT_MESSAGE= "game_room_chat_message";

    public static final String TYPE_NEW_FOLLOWER = "new_follower";

    public static final String TYPE_SINGLE_NEW_GAME= "single_game";
    public static final String TYPE_MULTIPLE_NEW_GAMES= "multiple_games";

    public static final String TYPE_LOYALTY_LEVEL_UP = "loyalty_level_up";
    public static final String TYPE_LOYALTY_EXPIRE = "loyalty_expire";

    public static final String TYPE_FACEBOOK = "facebook";

    public static final String TYPE_GLOBAL_CAMPAIGN= "global_campaign";
    public static final String TYPE_GAME_CAMPAIGN= "game_campaign";

    public static final String TYPE_BADGE_RETENTION = "game_badge_retention";

    /**
     * Campaign form of getPushBundle: ("c9", TYPE_GLOBAL_CAMPAIGN) gives {CAMP_ID=c9,
     * TYPE=global_campaign}.
     */
    public static Bundle getCampaignPushBundle(String campID, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("CAMP_ID", campID);
        bundle.putString("TYPE", type);
        return bundle;
    }

    /**
     * Adds PID next to CAMP_ID and TYPE; a null argument is stored as a null entry, not omitted.
     */
    public static Bundle getCampaignPushBundle(String campID, String pID, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("CAMP_ID", campID);
        bundle.putString("PID", pID);
        bundle.putString("TYPE", type);
        return bundle;
    }

    /**
     * Checks two independent extras, "push" and "brinetia_push" (MY_INTENT_ID), and logs each
     * under its own event, so an intent carrying both logs twice. Each extra is removed from the
     * activity's current intent after logging, so a second call on the same intent logs nothing.
     */
    public static void getNotificationAnalytics(Activity activity) {

        /*
           Log notification opened events.
         */
        Intent intent = activity.getIntent();

        //present the Facebook in-app card, if any
        NotificationsManager.presentCardFromNotification(activity);

        //pull analytics from pre-prepared bundle for our notifications
        Bundle pushBundle = intent.getBundleExtra("push");
        if (pushBundle != null) {
            Analytics.INSTANCE.logNotificationOpen(
                    pushBundle, intent.getAction(), activity);
            //don't log the open event the next time we open the app
            intent.removeExtra("push");
        }

        //bundle attached by sendBrinetiaNotification
        pushBundle = intent.getBundleExtra("brinetia_push");
        if (pushBundle != null) {
            Analytics.INSTANCE.logEvent("BRINETIA_PUSH_OPENED", pushBundle, activity);
            //don't log the open event the next time we open the app
            intent.removeExtra("brinetia_push");
        }
    }

    /**
     * Smallest payload: getPushBundle(TYPE_DAILY_PLAY) gives {TYPE=daily_play}.
     */
    public static Bundle getPushBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        return bundle;
    }

    public static Bundle getPushBundle(String pID, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PID", pID);
        bundle.putString("TYPE", type);
        return bundle;
    }

    /**
     * Logs PUSH_RECEIVED_EVENT with the bundle as parameters; sendBrinetiaNotification calls it
     * for every notification before building it.
     */
    public static void logPush(Context context, Bundle bundle) {
        Analytics.INSTANCE.logEvent("PUSH_RECEIVED_EVENT", bundle, context);
    }

    /**
     * Extra key the push bundle travels under on the tap intent; getNotificationAnalytics reads
     * the same literal "brinetia_push".
     */
    public final static String MY_INTENT_ID = "brinetia_push";
    /**
     * Passed as the notification ID and PendingIntent request code, not as a channel, so every
     * notification from the short overload uses ID 1 and replaces the previous one still showing.
     */
    private final static int MY_CHANNEL_ID = 1;

    /**
     * Runs on every send and uses the name as both channel ID and visible label. On Android 8.0+
     * re-creating an existing channel ID keeps its original importance and vibration, so edits
     * here reach only channels not yet created.
     */
    public void createBrinetiaChannel(Context context, String channelName) {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelName, channelName,
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        if (notificationManager != null)
            notificationManager.createNotificationChannel(channel);
    }

    /**
     * Uses the default notification channel, enables vibration, and uses the
     * default notification id. Cancels after one tap by default.
     */
    public void sendBrinetiaNotification(
            Context context, String title, String message, Intent intent, Bundle pushBundle) {
        // The brinetia_channel string resource supplies the channel name, which also serves as the
        // channel ID.
        String channelName = context.getString(R.string.brinetia_channel);
        sendBrinetiaNotification(context, title, message, channelName, MY_CHANNEL_ID,
                intent, pushBundle, false);
    }

    /**
     * Same as above, but with a custom channel and channel ID.
     * Cancels after one tap by default.
     */
    public void sendBrinetiaNotification(final Context context, final String title,
                                         final String messageBody,final String channelName,
                                         final int channelID, Intent intent,
                                         final Bundle pushBundle) {
        sendBrinetiaNotification(context, title, messageBody, channelName, channelID,
                intent, pushBundle, false);
    }

    /**
     * Full method. If persistent is true then we don't cancel the notification after opening.
     */
    public void sendBrinetiaNotification(
            final Context context, final String title, final String messageBody,
            final String channelName, final int channelID, Intent intent,
            final Bundle pushBundle, boolean persistent) {
        // setFlags replaces any flags the caller set instead of adding to them. The same Intent
        // instance is modified and returned, so the caller's object also gains the action, flags
        // and bundle.
        intent = intent.setAction(Intent.ACTION_VIEW).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                        .putExtra(MY_INTENT_ID, pushBundle);
        // Receipt is logged here even when the notification manager later turns out to be null and
        // nothing is shown.
        logPush(context,pushBundle);
        sendNotification(
                context, title, messageBody, channelName, channelID, intent, persistent);
    }

    /**
     * Short form with persistent false, so the notification auto-cancels on tap; unlike
     * sendBrinetiaNotification it neither tags the intent nor logs receipt.
     */
    public void sendNotification(
            Context context, String title, String messageBody,
            String channelName, int notificationID, Intent pushIntent) {
        sendNotification(
                context, title, messageBody, channelName, notificationID, pushIntent, false);
    }

    /**
     * Creates the channel if needed and shows the notification.
     * @param pushIntent - the intent we want to send upon opening the notification
     * @param persistent - if the notification is persistent, won't cancel on tap
     */
    public void sendNotification(
            final Context context, final String title, final String messageBody,
            final String channelName, final int notificationID, Intent pushIntent,
            boolean persistent) {

        //create the channel
        createBrinetiaChannel(context, channelName);

        // dark icon from Nougat on
        int icon = R.drawable.icon_brinetia;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            icon = R.drawable.icon_brinetia_dark;
        }

        // A null title or text becomes an empty string. The builder's channel matches the one just
        // created because both use channelName. notificationID is both the PendingIntent request
        // code and the notify ID. With FLAG_UPDATE_CURRENT, reusing an ID (for example 1 twice)
        // updates the earlier PendingIntent's extras and replaces the visible notification instead
        // of adding a second one.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelName)
                        .setSmallIcon(icon)
                        .setContentTitle(title == null ? "" : title)
                        .setContentText(messageBody == null ? "" : messageBody)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(ContextKt.getAttrColor(context, R.attr.colorBackground))
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        //cancel the notification upon opening it, unless persistent
                        .setAutoCancel(!persistent)
                        .setStyle(
                                new NotificationCompat.BigTextStyle().bigText(messageBody))

        .setContentIntent(PendingIntent.getActivity(
                context, notificationID, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the system service is null, posting is skipped without any error.
        if (notificationManager != null)
        notificationManager.notify(notificationID, notificationBuilder.build());
    }
}
