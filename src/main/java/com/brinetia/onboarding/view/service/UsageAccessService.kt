package com.brinetia.onboarding.view.service

import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import unnamed.AppComponent
import unnamed.Analytics
import androidx.annotation.Keep as KeepClass
import unnamed.PermissionChecks
import unnamed.UsageAccessNavigator

/**
 * Notifies user (if the usage access permission is not provided) to provide that access
 */
@KeepClass
class UsageAccessService : NotificationService2(NOTIFICATION_ID) {

    companion object {
        private const val NOTIFICATION_ID = 14000
    }

    /**
     * There is no guard flag here, so every call made while usage access is granted logs the event
     * and opens the permission screen again.
     */
    override fun cancelNotification() {
        if (PermissionChecks.hasUsageAccess(this)) {
            Analytics.logEvent(this, "USAGE_ACCESS_ACCEPTED")
            UsageAccessNavigator.launcher.openPermissionScreen(this, shouldShow)
            super.cancelNotification()
        }
    }

    override fun showNotification() {
        AppComponent.Instance.get().notifier.showUsageAccess(notificationId, this)
    }
}
