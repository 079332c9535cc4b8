package com.brinetia.onboarding.module.config.ui

import android.content.Context

/**
 * Interface for functions related to sending notifications.
 */
interface NotificationProvider {

    /**
     * Function used to send the "overlay permission is missing" notification.
     *
     * @param context The context with which we will be sending our notification.
     * @param channelId The channel ID for this notification.
     */
    fun sendOverlayNotification(context: Context, channelId: Int)

    /**
     * Function used to send the "usage access permission is missing" notification.
     *
     * @param context The context with which we will be sending our notification.
     * @param channelId The channel ID for this notification.
     */
    fun sendUsageAccessNotification(context: Context, channelId: Int)
}
