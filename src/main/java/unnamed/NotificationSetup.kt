/*
 * Posts one notification from values copied out of NotificationSetupBuilder, which build fills
 * from a NotificationBase. The constructor logs INVALID_NOTIFICATION when title, text or channelId
 * is empty. show posts only when the notification is enabled and both title and text are
 * non-empty. Taps and dismissals go as broadcasts to NotificationClickReceiver and
 * NotificationDismissReceiver, and each carries the analytics bundle.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import com.brinetia.common.scheduler.receiver.notification.NotificationDismissReceiver

/**
 * Responsible for generating a given notification, all parameters set by [NotificationSetupBuilder].
 * Note notifications are not forced to be shown: [show] does nothing if the notification is
 * disabled or has no title or text.
 */
internal class NotificationSetup(context: Context, builder: NotificationSetupBuilder) {

    private val title: String = builder.title
    private val text: String = builder.text
    /**
     * Holds the builder's channelName, not its channelId, and this value is what ensureChannel and
     * the NotificationCompat builder receive.
     */
    private val channelId: String = builder.channelName
    private val notificationId: Int = builder.notificationId
    private val contentIntent: Intent? = builder.intent
    private val analyticsBundle: Bundle? = builder.analyticsBundle
    private val enabled: Boolean = builder.enabled
    /**
     * Always false, so setAutoCancel always gets true and a tap removes the notification.
     */
    private val persistent: Boolean = false
    /**
     * Taken from builder.persistent and passed to setOnlyAlertOnce. build sets that to false, so
     * built notifications alert again each time they are re-posted.
     */
    private val insistent: Boolean = builder.persistent
    private val iconProvider: NotificationStyle? = builder.iconProvider


    init {
        // Checks builder.channelId, which show never reads. Logging here does not stop
        // construction or block show.
        if (title.isEmpty() || text.isEmpty() || builder.channelId.isEmpty()) {
            logAnalyticsEvent(context, "INVALID_NOTIFICATION", analyticsBundle)
        }
    }

    fun show(context: Context) {
        if ((enabled && title.isNotEmpty() && text.isNotEmpty())) {
            ensureChannel(context, channelId)

            val notificationBuilder = androidx.core.app.NotificationCompat.Builder(context, channelId).apply {
                setContentTitle(title)
                setContentText(text)
                setPriority(Notification.PRIORITY_HIGH)
                setDefaults(Notification.DEFAULT_VIBRATE)
                setAutoCancel(!persistent)
                setOnlyAlertOnce(insistent)
                setStyle(androidx.core.app.NotificationCompat.BigTextStyle().apply { bigText(text) })

                // Color is set only when a style is supplied; otherwise the app icon is the small icon.
                iconProvider?.run {
                    // run returns the non-null Builder from setColor, so the elvis fallback runs
                    // only when iconProvider is null.
                    setSmallIcon(getSmallIcon())
                    setColor(getColor())
                } ?: setSmallIcon(context.applicationInfo.icon)
            }


            val intent = Intent(context, NotificationClickReceiver::class.java)
            val deleteIntent = Intent(context, NotificationDismissReceiver::class.java)
            logAnalyticsEvent(context, PUSH_SENT_EVENT, analyticsBundle)
            intent.putExtra(ANALYTICS_BUNDLE, analyticsBundle)
            deleteIntent.putExtra(ANALYTICS_BUNDLE, analyticsBundle)
            // Only the click broadcast carries the caller's intent, nested under EXTRA_INTENT. The
            // dismiss broadcast gets just the bundle.
            contentIntent?.let { nonNullIntent ->
                intent.putExtra(Intent.EXTRA_INTENT, nonNullIntent)
            }

            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so a
            // repeat show with the same id sends the newest bundle. FLAG_IMMUTABLE keeps receivers
            // from altering it.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            val contentPendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, flags)

            notificationBuilder.setContentIntent(contentPendingIntent)
            // Shares request code notificationId with the click PendingIntent but targets a
            // different receiver class, so the two stay distinct.
            val delPendingIntent = PendingIntent.getBroadcast(context, notificationId, deleteIntent, flags)
            notificationBuilder.setDeleteIntent(delPendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    class NotificationSetupBuilder {
        var title: String = ""
        var text: String = ""
        var channelId: String = ""
        var notificationId: Int = DEFAULT_NOTIFICATION_ID
        var channelName: String = "Other"
        var intent: Intent? = null
        var analyticsBundle: Bundle? = Bundle()
        var enabled: Boolean = true
        var persistent: Boolean = true
        var iconProvider: NotificationStyle? = null

        /**
         * Overwrites every builder field and returns a new NotificationSetup on each call. Earlier
         * NotificationSetup objects keep the values they copied.
         */
        fun build(context: Context, notification: NotificationBase, iconProvider: DefaultNotificationStyle? = null): NotificationSetup {
            title = notification.getTitle(context)
            text = notification.getText(context)
            channelId = notification.getChannelId()
            notificationId = notification.getNotificationId()
            channelName = notification.getChannelName(context)
            intent = notification.getIntent(context)
            analyticsBundle = notification.getAnalyticsBundle()
            enabled = notification.isEnabled(context)
            persistent = false
            this.iconProvider = iconProvider
            return NotificationSetup(context, this)
        }
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 1126
        const val PUSH_SENT_EVENT = "BRINETIA_PUSH_SENT"
        const val ANALYTICS_BUNDLE = "analytics_bundle"
    }
}
