/*
 * Posts high-priority notifications with vibration on the platform notification manager. The
 * sendBrinetiaNotification overloads prepare a view intent, log the push and hand off to
 * sendNotification. That method makes sure the channel exists, builds the notification, and routes
 * taps and dismissals through broadcast receivers, which get the analytics bundle and the target
 * intent as extras. The channel ID is used as both the PendingIntent request code and the
 * notification ID, so a new post with the same ID replaces the earlier one.
 */
package com.brinetia.brinetia.notification.sender

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import com.brinetia.common.scheduler.receiver.notification.NotificationDismissReceiver
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class NotificationSenderImpl: NotificationSender {

    /**
     * Channels exist only from Android O on, so older versions skip this; the channel name is also
     * used as its ID.
     */
    override  fun createBrinetiaChannel(context : Context, channelName : String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelName, channelName, importance)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Uses the channel name from the string resource and the fixed MY_CHANNEL_ID, and leaves
     * persistence and alert-once behaviour to the interface defaults.
     */
    override fun sendBrinetiaNotification(
        context: Context,
        title: String?,
        body: String?,
        intent: Intent?,
        pushBundle: Bundle?
    ) {

        val brinetiaChannel = context.getString(R.string.brinetia_channel)

        this.sendBrinetiaNotification(
            context,
            title,
            body,
            brinetiaChannel,
            NotificationSender.MY_CHANNEL_ID,
            intent,
            pushBundle
        )
    }

    override fun sendNotification(
        context: Context,
        title: String?,
        body: String?,
        channelName: String,
        channelID: Int,
        action: Intent?,
        pushBundle: Bundle?,
        persist: Boolean,
        onlyAlertOnce: Boolean
    ) {

        // Calling this first ensures that on O and later the channel this builder names already
        // exists before notify.
        createBrinetiaChannel(context,channelName)

        val builder = NotificationCompat.Builder(
            context,
            channelName
        )
            .setSmallIcon(if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) R.drawable.icon_brinetia_dark else R.drawable.icon_brinetia)
            .setContentTitle(title ?: "")
            .setContentText(body ?: "")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(context.getAttrColor(R.attr.colorBackground))
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setAutoCancel(!persist)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))

        val clickIntent = Intent(context, NotificationClickReceiver::class.java)
        val dismissIntent = Intent(context, NotificationDismissReceiver::class.java)
        // The same bundle goes to both receivers so a tap and a dismissal can each be linked to
        // the push that was sent.
        if (pushBundle != null){
            Analytics.logEvent("BRINETIA_PUSH_SENT", pushBundle, context)
            clickIntent.putExtra(NotificationSender.ANALYTICS_BUNDLE, pushBundle)
            dismissIntent.putExtra(NotificationSender.ANALYTICS_BUNDLE, pushBundle)
        }
        // The target intent is not launched here; it is carried inside the click broadcast for the
        // receiver to start.
        if (action != null) {
            clickIntent.putExtra(Intent.EXTRA_INTENT, action)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so reusing an ID
        // carries the newest bundle and action. FLAG_IMMUTABLE exists only from M on.
        val pendingFlag =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        // Click and dismiss share the request code but target different receiver classes, so their
        // pending intents stay separate.
        val contentIntent = PendingIntent.getBroadcast(context, channelID, clickIntent, pendingFlag)
        builder.setContentIntent(contentIntent)
        val deleteIntent = PendingIntent.getBroadcast(context, channelID, dismissIntent, pendingFlag)
        builder.setDeleteIntent(deleteIntent)

        //sending notification

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(
            channelID,
            builder.build()
        )
    }

    override fun sendBrinetiaNotification(
        context: Context,
        title: String?,
        body: String?,
        channelName: String,
        channelID: Int,
        intent: Intent?,
        pushBundle: Bundle?,
        persist: Boolean,
        onlyAlertOnce: Boolean
    ) {

        // A null intent skips this whole chain; otherwise it opens as a view action in a new task
        // and carries the push bundle.
        intent?.setAction(Intent.ACTION_VIEW)?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_TASK_ON_HOME)?.putExtra(
            NotificationSender.MY_INTENT_ID,
            pushBundle
        )

        NotificationSender.logPush(context,pushBundle)

        sendNotification(
            context,
            title,
            body,
            channelName,
            channelID,
            intent,
            pushBundle,
            persist,
            onlyAlertOnce
        )
    }

}
