/*
 * Builds analytics bundles for pushes, posts system notifications, and logs when they are received
 * and opened. A caller makes a bundle with getPushBundle or getCampaignPushBundle, adds fields and
 * passes it to sendBrinetiaNotification. That method attaches the bundle to the launch intent
 * under MY_INTENT_ID, logs PUSH_RECEIVED_EVENT and calls sendNotification. When the launched
 * activity calls getNotificationAnalytics, the attached bundle is logged as opened and removed
 * from the intent.
 */
package com.brinetia.shared.services;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.facebook.notifications.NotificationsManager;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;

public class NotificationSender {


    /**
     * These are the values stored under the TYPE key of a push bundle, naming the push kind in
     * received and opened events.
     */
    public static final String TYPE_BACKEND = "backend";

    public static final String TYPE_BADGE_RETENTION = "game_badge_retention";

    public static final String TYPE_GAME_CHAT_HISTORY = "game_chat_history";
    public static final String TYPE_GAME_CHAT_MESSAGE = "game_chat_message";
    public static final String TYPE_GAME_CHAT_RECOMMENDATION = "game_chat_recommendation";

    public static final String TYPE_PRIVATE_CHAT_HISTORY = "private_chat_history";
    public static final String TYPE_PRIVATE_CHAT_MESSAGE = "private_chat_message";
    public static final String TYPE_PRIVATE_CHAT_REQUEST = "private_chat_request";

    public static final String TYPE_GAME_CAMPAIGN = "game_campaign";
    public static final String TYPE_GLOBAL_CAMPAIGN = "global_campaign";
    public static final String TYPE_NEW_FOLLOWER = "new_follower";
    public static final String TYPE_FACEBOOK = "facebook";
    public static final String TYPE_SINGLE_NEW_GAME = "single_game";
    public static final String TYPE_MULTIPLE_NEW_GAMES = "multiple_games";
    public static final String TYPE_DISCOVER_WEEKLY = "discover_weekly";
    public static final String TYPE_KEEP_PLAYING = "keep_playing";
    public static final String TYPE_RELATED_GAME = "related_game";
    public static final String TYPE_INSTALL = "install";

    /**
     * Intent extra key for the push bundle. sendBrinetiaNotification writes it, and
     * getNotificationAnalytics reads and removes it.
     */
    public static final String MY_INTENT_ID = "brinetia_push";

    /**
     * Default notification id and request code for the five-argument sendBrinetiaNotification, so
     * all such pushes replace one another.
     */
    private static final int MY_CHANNEL_ID = 1;

    public static Bundle getCampaignPushBundle(String campId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("CAMP_ID", campId);
        bundle.putString("TYPE", type);

        return bundle;
    }

    public static Bundle getCampaignPushBundle(String campId, String pid, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("CAMP_ID", campId);
        bundle.putString("PID", pid);
        bundle.putString("TYPE", type);

        return bundle;
    }

    /**
     * Call this from the activity started by a notification tap. Each extra is removed after it is
     * logged, so a second call on the same intent does not log the open again.
     */
    public static void getNotificationAnalytics(Activity activity) {
        Intent intent = activity.getIntent();

        final Bundle notificationBundle;
        // This allows the notification to pop up as a card
        NotificationsManager.presentCardFromNotification(activity);
        notificationBundle = intent.getBundleExtra(MessagingService.FACEBOOK_INTENT_ID);
        // Log the analytics event and clear the extra
        if (notificationBundle != null) {
            Analytics.logNotificationOpen(
                    notificationBundle,
                    intent.getAction(),
                    activity
            );

            intent.removeExtra(MessagingService.FACEBOOK_INTENT_ID);
        }

        Bundle pushBundle = intent.getBundleExtra(NotificationSender.MY_INTENT_ID);
        if (pushBundle != null) {
            Analytics.logEvent("BRINETIA_PUSH_OPENED", pushBundle, activity);

            intent.removeExtra(NotificationSender.MY_INTENT_ID);
        }
    }

    public static Bundle getPushBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);

        return bundle;
    }

    public static Bundle getPushBundle(String pid, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PID", pid);
        bundle.putString("TYPE", type);

        return bundle;
    }

    public static void logPush(Context context, Bundle bundle) {
        Analytics.logEvent("PUSH_RECEIVED_EVENT", bundle, context);
    }

    /**
     * The channel id and its visible name are both channelName. Re-creating an existing channel
     * keeps its importance, so calling this before every send only creates the channel the first
     * time.
     */
    public void createBrinetiaChannel(Context context, String channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Channels only exist from Android O on
            return;
        }

        // Get the notification manager
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification channel from the string value
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(
                channelName,
                channelName,
                importance
        );

        notificationChannel.enableVibration(true);

        // Create the channel using the manager, if it actually exists
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void sendBrinetiaNotification(Context context, String title, String body, Intent intent, Bundle pushBundle) {
        sendBrinetiaNotification(context, title, body, context.getString(R.string.brinetia_channel), MY_CHANNEL_ID, intent, pushBundle, false);
    }

    public void sendBrinetiaNotification(Context context, String title, String body, String channelName, int id, Intent intent, Bundle pushBundle) {
        sendBrinetiaNotification(context, title, body, channelName, id, intent, pushBundle, false);
    }


    /**
     * Changes the caller's intent: setFlags replaces any flags already set with NEW_TASK |
     * CLEAR_TASK, so a tap starts a fresh task. The push bundle rides along under MY_INTENT_ID.
     */
    public void sendBrinetiaNotification(Context context, String title, String body, String channelName, int id, Intent intent, Bundle pushBundle, boolean dontRemove) {
        // Set the action and the push bundle
        intent.setAction(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(MY_INTENT_ID, pushBundle);

        // Log the push notification received event
        NotificationSender.logPush(context, pushBundle);

        // Then send the notification
        sendNotification(context, title, body, channelName, id, intent, dontRemove);
    }

    public void sendNotification(Context c, String title, String body, String channelName, int id, Intent notificationIntent) {
        sendNotification(c, title, body, channelName, id, notificationIntent, false);
    }

    public void sendNotification(Context c, String title, String body, String channelName, int id, Intent notificationIntent, boolean dontRemove) {
        // Create the Brinetia channel if it didn't exist already
        createBrinetiaChannel(c, channelName);

        int smallIcon = R.drawable.brinetia_png;
        // From API 24 on, the dark variant of the icon is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            smallIcon = R.drawable.brinetia_png_dark;
        }

        // Create the notification using the builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(c, channelName)
                .setSmallIcon(smallIcon)
                .setContentTitle((title == null) ? "" : title)
                .setContentText((body == null) ? "" : body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(c, R.color.colorBackground))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(!dontRemove) // Clear the notification when the user clicks it
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body)) // Show all text
                .setContentIntent(PendingIntent.getActivity(
                        c, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
                ));

        // Send the notification
        NotificationManager manager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, in which case the notification is skipped without any
        // log.
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }
}
