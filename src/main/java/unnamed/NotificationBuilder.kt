/*
 * Posts high-priority notifications whose tap and dismiss actions broadcast to click and dismiss
 * receivers. deliver prepares the optional target intent, logs a receipt event and hands off to
 * showNotification. showNotification makes sure the channel exists, logs a sent event when an
 * analytics bundle is present, and puts the bundle and the target intent on the two broadcast
 * intents. showWithDefaultChannel goes through deliver using the app's default channel and
 * notification id 1.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import com.brinetia.common.scheduler.receiver.notification.NotificationDismissReceiver
import com.brinetia.brinetia.R
import androidx.annotation.Keep
import com.brinetia.brinetia.receivers.NotificationHelper
import com.brinetia.brinetia.model.singleton.analytics.Analytics

@Keep
class NotificationBuilder : NotificationHelper {
    companion object {
        @JvmStatic
        fun createChannel(context: Context, channelId: String) {
            // Channels exist only from Android O (API 26), so older versions skip this. The
            // channel id also serves as its user-visible name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                return
            val notificationManager: NotificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelId, importance)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        @JvmStatic
        fun showNotification(context: Context, title: String?, text: String?, channelId: String, notificationId: Int, intent: Intent?, brineTiaPushNotification: Bundle?, isSticky: Boolean, onlyAlertOnce: Boolean) {
            // This runs on every show so the channel exists before notify posts to it.
            createChannel(context, channelId)

            // The dark icon is used from Android N (API 24) onward, and the regular one before
            // that.
            val smallIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.drawable.icon_brinetia_dark else R.drawable.icon_brinetia

            // A tap fires a broadcast to the click receiver. The real target intent travels inside
            // it as an extra and is not opened directly.
            val defaultIntentExtras: Intent = Intent(context, NotificationClickReceiver::class.java)
            val intentDismiss: Intent = Intent(context, NotificationDismissReceiver::class.java)

            // With a push bundle, the sent event is logged and the same bundle rides on both the
            // tap and the dismiss broadcasts under one key.
            brineTiaPushNotification?.let {
                Analytics.logEvent("BRINETIA_PUSH_SENT", it, context)
                defaultIntentExtras.putExtra("analytics_bundle", it)
                intentDismiss.putExtra("analytics_bundle", it)
            }

            intent?.let { defaultIntentExtras.putExtra(Intent.EXTRA_INTENT, it) }

            // A null title or text becomes an empty string, while the expanded style receives the
            // text unchanged. Turning auto-cancel off keeps sticky notifications visible after a
            // tap.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title?:"")
                .setContentText(text?:"")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ThemeResources.resolveThemeData(R.attr.colorBackground, context))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(!isSticky)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))

            // Both pending intents use notificationId as their request code. They target different
            // receiver components, so neither replaces the other. A repeat post with the same id
            // refreshes the extras through FLAG_UPDATE_CURRENT.
            builder.setContentIntent(
                PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    defaultIntentExtras,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId,
                intentDismiss,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.setDeleteIntent(pendingIntent)

            val notificationManager: NotificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

            // Posting with an id that is already showing replaces that notification.
            notificationManager.notify(
                notificationId,
                builder.build()
            )
        }
    }

    override fun deliver(context: Context, title: String?, text: String?, channelId: String, notificationId: Int, intent: Intent?, brinetiaPush: Bundle?, isSticky: Boolean, onlyAlertOnce: Boolean) {
        // This changes the caller's intent in place: it becomes a VIEW intent that starts a new
        // task and carries the push bundle under brinetia_push. A null intent skips all of this.
        intent?.setAction(Intent.ACTION_VIEW)?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)?.putExtra(
            "brinetia_push",
            brinetiaPush
        )

        // The receipt event is logged for every delivery with whatever bundle was passed, before
        // the notification is built.
        Analytics.logEvent("PUSH_RECEIVED_EVENT", brinetiaPush, context)
        showNotification(context, title, text, channelId, notificationId, intent, brinetiaPush, isSticky, onlyAlertOnce)
    }

    fun showWithDefaultChannel(context: Context, title: String?, text: String?, brinetiaPush: Bundle?, intent: Intent?) {
        val channelId = context.getString(R.string.brinetia_channel)
        // Only seven arguments are passed, so isSticky and onlyAlertOnce take the defaults
        // declared for deliver in NotificationHelper. The fixed id 1 means each call replaces the
        // previous default-channel notification.
        deliver(context, title, text, channelId, 1, intent, brinetiaPush)
    }
}
