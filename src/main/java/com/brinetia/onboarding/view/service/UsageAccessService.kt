/*
 * Keeps a notification asking for usage access. cancelNotification dismisses it only once
 * PermissionChecker reports access allowed, logging and returning to the navigation flow first.
 */
package com.brinetia.onboarding.view.service

import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.navigation.action.PermissionNavActions
import androidx.annotation.Keep

/**
 * Notifies user (if the usage access permission is not provided) to provide that access
 */
@Keep
class UsageAccessService : NotificationService2(NOTIFICATION_ID) {

    companion object {
        private const val NOTIFICATION_ID = 14000
    }

    override fun cancelNotification() {
        // There is no one-time flag here, so each call made while access is allowed logs and
        // returns to the flow again.
        if (PermissionChecker.isUsageAccessAllowed(this)) {
            logEvent("USAGE_ACCESS_ACCEPTED")
            PermissionNavActions.returnToNavFlow(this, shouldShow)
            super.cancelNotification()
        }
    }

    override fun showNotification() {
        OnboardingModule.config.notification.sendUsageAccessNotification(this, notificationId)
    }
}
