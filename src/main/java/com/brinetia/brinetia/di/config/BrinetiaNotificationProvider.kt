/*
 * Builds and sends the onboarding module's permission-help push notifications through a
 * NotificationSender. Each send logs an analytics event, picks its title and message, tags the
 * push bundle with a help key and sends on the app's channel.
 */
package com.brinetia.brinetia.di.config

import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred

import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.onboarding.module.config.ui.NotificationProvider

@StabilityInferred(parameters = 0)
class BrinetiaNotificationProvider : NotificationProvider {

    /**
     * Mutable so tests can swap in a fake sender before calling the send methods.
     */
    @VisibleForTesting
    var notificationSender: NotificationSender = NotificationSenderImpl()

    /**
     * The channelId parameter is passed on as the fifth argument of the send call, separate from
     * the channel name read from resources.
     */
    override fun sendUsageAccessNotification(context: Context, channelId: Int) {
        val title: String
        val message: String

        // From Android 10 (API 29) up, the redirect text and the STEP event are used; below it,
        // for example on API 28, the scroll text and the SCROLL event are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Analytics.logEvent("USAGE_STEP_PUSH_SENT")
            title = context.getString(R.string.usage_redirect_notification_title)
            message = context.getString(R.string.usage_redirect_notification_message)
        } else {
            Analytics.logEvent("USAGE_SCROLL_PUSH_SENT")
            title = context.getString(R.string.usage_notification_title)
            message = context.getString(R.string.usage_notification_message)
        }

        val pushBundle =
            NotificationSender.getPushBundle("usage_access_help")
        val channelID = context.getString(R.string.brinetia_channel)

        // Both notification types pass the same null, true and false values in the last arguments.
        notificationSender.sendBrinetiaNotification(
            context,
            title,
            message,
            channelID,
            channelId,
            null,
            pushBundle,
            true,
            false
        )
    }

    override fun sendOverlayNotification(context: Context, channelId: Int) {
        // Runs only above Android 10: with SDK_INT 29 the method returns with nothing logged or
        // sent, and with 30 it goes on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return

        Analytics.logEvent("OVERLAY_SCROLL_PUSH_SENT")

        // Title and message come from the permissions_v2 feature and not straight from resources.
        val feature = FeatureManager.getFeature(context, "permissions_v2")

        val title = feature.getStringById(context, R.string.overlay_notification_title)
        val message = feature.getStringById(context, R.string.overlay_notification_message)

        val pushBundle =
            NotificationSender.getPushBundle("overlay_help")
        val channelID = context.getString(R.string.brinetia_channel)

        notificationSender.sendBrinetiaNotification(
            context,
            title,
            message,
            channelID,
            channelId,
            null,
            pushBundle,
            true,
            false
        )
    }
}
