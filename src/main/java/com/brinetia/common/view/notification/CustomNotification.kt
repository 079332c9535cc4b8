/*
 * Builds and posts an Android notification whose tap and dismiss actions go through broadcast
 * receivers that carry an analytics bundle. Callers fill a Builder field by field or from a
 * NotificationViewModel, then build it; construction copies the builder's values into read-only
 * properties and logs an invalid-notification event if title, body or type is empty. show then
 * either posts the notification or logs that it was not sent. Posting creates the channel,
 * configures a NotificationCompat builder, and uses channelId both as the PendingIntent request
 * code and as the notification id.
 */
package com.brinetia.common.view.notification

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.brinetia.common.extension.logEvent
import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import com.brinetia.common.scheduler.receiver.notification.NotificationDismissReceiver
import com.brinetia.common.util.notification.NotificationUtils
import com.brinetia.common.viewModel.viewModels.notification.NotificationStyleViewModel
import com.brinetia.common.viewModel.viewModels.notification.NotificationViewModel

class CustomNotification private constructor(context: Context, builder: Builder) {

    val title = builder.title
    val body = builder.body
    val type = builder.type
    val channelId = builder.channelId
    val channelName = builder.channelName
    val intent = builder.intent
    val analyticsBundle = builder.analyticsBundle
    val canShow = builder.canShow
    val persist = builder.persist
    val onlyAlertOnce = builder.onlyAlertOnce
    val largeIcon = builder.largeIcon
    val style = builder.style

    /**
     * Unlike the check in init, an empty type does not block showing; only canShow and a non-empty
     * title and body decide.
     */
    private fun isShowable(): Boolean {
        return this.canShow && title.isNotEmpty() && body.isNotEmpty()
    }

    @SuppressLint("LaunchActivityFromNotification", "UnspecifiedImmutableFlag")
    private fun postNotification(context: Context) {

        NotificationUtils.createBrinetiaChannel(context, channelName)

        // NotificationCompat.Builder takes a channel id as its second argument, and channelName is
        // passed there, so the channel is identified by its name string.
        val notificationBuilder =
            NotificationCompat.Builder(context, channelName)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(!this.persist)
                .setOnlyAlertOnce(this.onlyAlertOnce)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))

        largeIcon?.let {
            notificationBuilder.setLargeIcon(it)
        }

        // The small icon and accent color come only from style; with no style, neither is set
        // here.
        style?.let {
            notificationBuilder.setSmallIcon(it.smallIcon).setColor(it.iconColor)
        }

        val pushClickIntent = Intent(context, NotificationClickReceiver::class.java)
        val pushDismissIntent = Intent(context, NotificationDismissReceiver::class.java)

        // Logged as sent before the PendingIntents are built and before notify is called.
        context.logEvent("BRINETIA_PUSH_SENT", analyticsBundle)

        // Both receivers get the same analytics bundle under ANALYTICS_BUNDLE.
        pushClickIntent.putExtra(ANALYTICS_BUNDLE, analyticsBundle)
        pushDismissIntent.putExtra(ANALYTICS_BUNDLE, analyticsBundle)
        // FLAG_IMMUTABLE exists from API 23 (M) on. FLAG_UPDATE_CURRENT makes an existing matching
        // PendingIntent take the new extras, so the latest bundle and intent are delivered.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT

        // The caller's intent travels nested under EXTRA_INTENT; with no intent, the click
        // broadcast carries only the bundle.
        if (intent != null) {
            pushClickIntent.putExtra(Intent.EXTRA_INTENT, intent)
        }

        // Click and dismiss share channelId as the request code but target different receiver
        // classes, so they remain distinct PendingIntents. Two notifications with the same
        // channelId share them, and the later one's extras win.
        notificationBuilder.setContentIntent(
            PendingIntent.getBroadcast(
                context,
                channelId,
                pushClickIntent,
                flag
            )
        )
        notificationBuilder.setDeleteIntent(
            PendingIntent.getBroadcast(
                context,
                channelId,
                pushDismissIntent,
                flag
            )
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The same channelId is the notification id, so posting again with id 1126 replaces the
        // earlier notification with that id.
        notificationManager.notify(channelId, notificationBuilder.build())
    }

    companion object {
        /**
         * Default id and channel name used when the builder is not given others.
         */
        const val OTHER_CHANNEL_ID = 1126
        const val OTHER_CHANNEL_NAME = "Other"
        const val ANALYTICS_BUNDLE = "analytics_bundle"
    }

    fun show(context: Context) {
        if (isShowable()) {
            postNotification(context)
        } else {
            context.logEvent("DIDNT_SEND_NOTIFICATION", this.analyticsBundle)
        }
    }

    /**
     * A mutable builder whose setters return itself for chaining; its public vars can also be
     * assigned directly.
     */
    class Builder {
        var title: String = ""
        var body: String = ""
        var type: String = ""
        var channelId: Int = OTHER_CHANNEL_ID
        var channelName: String = OTHER_CHANNEL_NAME
        var intent: Intent? = null
        var analyticsBundle: Bundle = Bundle()
        var canShow = true
        var persist = false
        var onlyAlertOnce = true
        var largeIcon: Bitmap? = null
        var style: NotificationStyleViewModel? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setBody(body: String): Builder {
            this.body = body
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            // This replaces any analyticsBundle set earlier, so calling setType after assigning a
            // bundle discards that bundle.
            this.analyticsBundle = NotificationUtils.getPushBundle(type)
            return this
        }

        fun setChannelId(channelId: Int): Builder {
            this.channelId = channelId
            return this
        }

        fun setChannelName(channelName: String): Builder {
            this.channelName = channelName
            return this
        }

        fun setIntent(intent: Intent): Builder {
            this.intent = intent
            return this
        }

        /**
         * Both parameters default to false, while the field defaults to true, so calling
         * setOptions() with no arguments turns onlyAlertOnce off.
         */
        fun setOptions(persist: Boolean = false, onlyAlertOnce: Boolean = false): Builder {
            this.persist = persist
            this.onlyAlertOnce = onlyAlertOnce
            return this
        }

        fun setLargeIcon(largeIcon: Bitmap): Builder {
            this.largeIcon = largeIcon
            return this
        }

        fun setStyle(style: NotificationStyleViewModel): Builder {
            this.style = style
            return this
        }

        /**
         * Values are read from the builder once, at construction; reassigning builder fields
         * afterwards does not change the built notification.
         */
        fun build(context: Context): CustomNotification {
            return CustomNotification(context, this)
        }

        /**
         * This overwrites every field except largeIcon, so a large icon set earlier is kept. Style
         * is replaced even when styleViewModel is left as null.
         */
        fun buildFromViewModel(
            context: Context,
            viewModel: NotificationViewModel,
            styleViewModel: NotificationStyleViewModel? = null,
        ): CustomNotification {
            this.title = viewModel.getTitle(context)
            this.body = viewModel.getBody(context)
            this.type = viewModel.type
            this.channelId = viewModel.channelId
            this.channelName = viewModel.getChannelName(context)
            this.intent = viewModel.getIntent(context)
            this.analyticsBundle = viewModel.analyticsBundle
            this.canShow = viewModel.canShowNotification(context)
            this.persist = viewModel.persist
            this.onlyAlertOnce = viewModel.onlyAlertOnce
            this.style = styleViewModel
            return CustomNotification(context, this)
        }
    }

    // Reports notifications built without a title, body or type
    init {
        // This runs after the property initializers above because Kotlin runs them in declaration
        // order; placed above them, it would read unset properties.
        if (title.isEmpty() || body.isEmpty() || type.isEmpty()) {
            context.logEvent("INVALID_NOTIFICATION", analyticsBundle)
        }
    }
}
