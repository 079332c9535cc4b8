/*
 * Reminds the user to allow drawing over other apps and reacts once that permission is granted.
 * showNotification posts the reminder, and cancelNotification checks Settings.canDrawOverlays. On
 * the first grant, cancelNotification logs an event and sends the user either to the home screen
 * or to the PermissionSheet, depending on the "permissions_v2" remote config. It then lets the
 * base class cancel. The overlayAccepted flag makes that handling run once per service instance.
 */
package com.brinetia.brinetia.scheduler.service.permission

import android.os.Build
import android.provider.Settings
import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.common.util.permission.PermissionChecker
import androidx.fragment.app.FragmentActivity
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import unnamed.remoteConfig

@Keep
class OverlayService : NotificationService2(notificationId = 14001) {
    /**
     * Once this is true, later calls to cancelNotification do nothing at all, including the base
     * cancel.
     */
    private var overlayAccepted = false

    override fun cancelNotification() {
        if(!overlayAccepted) {
            if (Settings.canDrawOverlays(this)) {
                overlayAccepted = true

                Analytics.logEvent("OVERLAY_ACCEPTED", this)

                val rc = remoteConfig("permissions_v2")
                val isCombined = rc.hasPositiveIntParam("combined_permissions")
                val sheetEnabled = rc.getBooleanParam("sheet", false)
                val usageAccessGranted = PermissionChecker.isUsageAccessAllowed(this)

                // The sheet opens only when sheet is off, combined_permissions is positive and
                // usage access is still missing. For example, with sheet false, combined 1 and no
                // usage access, the sheet opens so usage access can be granted next. Any other mix
                // goes to the home screen.
                if(sheetEnabled || !isCombined || usageAccessGranted) {
                    AppState.currentActivity?.let {
                        // The home screen is started only when the package check is not already
                        // being skipped. It is started with skipping turned on.
                        if(!AppState.skipPackageCheck){
                            AppState.startHomeScreen(it, skipPackageCheck = true)
                            it.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                        }
                    }
                } else {
                    (AppState.currentActivity as? FragmentActivity)?.let { PermissionSheet.PermissionSheetFactory.newInstance(Game(null), "", null).show(it) }
                }
                // This is reached only when the permission is granted on the first pass.
                super.cancelNotification()
            }
        }
    }

    /**
     * The early return covers API 29 and lower.
     */
    override fun showNotification() {
        // The overlay reminder is only shown above Android 10
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return

        val rc = remoteConfig("permissions_v2")
        val isCombined = rc.hasPositiveIntParam("combined_permissions")
        val sheetEnabled = rc.getBooleanParam("sheet", false)

        // For example, if combined_permissions is not positive and sheet is false, no reminder is
        // posted even when the config is enabled.
        if(rc.isEnabled() && (isCombined || sheetEnabled)) {
            val title = rc.getResourceString(R.string.overlay_notification_title, this)
            val body = rc.getResourceString(R.string.overlay_notification_message, this)
            val helpData = NotificationSender.getPushBundle("overlay_help")
            NotificationSenderImpl().sendBrinetiaNotification(
                this,
                title,
                body,
                getString(R.string.brinetia_channel),
                notificationId,
                null,
                helpData,
                true,
                false
            )
        }
    }
}
