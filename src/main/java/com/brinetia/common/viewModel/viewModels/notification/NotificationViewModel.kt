package com.brinetia.common.viewModel.viewModels.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The viewModel class that holds the information displayed inside Android's notification system
 */
abstract class NotificationViewModel {
    abstract val type: String

    /**
     * @param context Context
     * @return The [String] that will be displayed as the title of the notification.
     */
    abstract fun getTitle(context: Context): String

    /**
     * @param context Context
     * @return The [String] that will be displayed as the body of the notification.
     */
    abstract fun getBody(context: Context): String

    /**
     * @param context Context
     * @return An instance of a [Intent] that holds navigation information used when the user
     * interacts with the notification.
     */
    abstract fun getIntent(context: Context): Intent

    /**
     * @return [Bundle] to use when tracking analytics when displaying a notification to the user.
     */
    abstract val analyticsBundle: Bundle

    /**
     * Defaults to true; override to suppress a notification under some condition.
     */
    open fun canShowNotification(context: Context): Boolean = true

    /**
     * @param context Context
     * @return The [String] used as the notification channel name.
     */
    open fun getChannelName(context: Context): String = "Other"

    /**
     * Shared default id, so notifications that keep it use the same id unless overridden.
     */
    open val channelId: Int = 1126

    /**
     * Defaults to false, so every update alerts again unless a subclass opts out.
     */
    open val onlyAlertOnce: Boolean = false

    /**
     * Defaults to false; subclasses set true to keep the notification around.
     */
    open val persist: Boolean = false
}
