package com.brinetia.brinetia.scheduler.service.permission

import android.os.Build
import android.provider.Settings
import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import unnamed.NotificationBuilder
import unnamed.NotificationHelper
import unnamed.PermissionHelper
import unnamed.PermissionSheet
import unnamed.RemoteConfig

@Keep
class OverlayService : NotificationService2(notificationId = 14001) {
    /**
     * Guards the grant handling so the event, navigation and dismissal happen once, even when
     * cancelNotification is called repeatedly.
     */
    private var overlayAccepted = false

    override fun cancelNotification() {
        if(!overlayAccepted) {
            val code = PermissionHelper.overlayRequestCode
            if (Settings.canDrawOverlays(this)) {
                overlayAccepted = true

                Analytics.logEvent("OVERLAY_ACCEPTED", this)

                val rc = RemoteConfig.load(this, "permissions_v2")
                val isCombined = rc.hasPositiveIntParam("combined_permissions")
                val sheetEnabled = rc.getBooleanParam("sheet", false)
                val usageAccessGranted = PermissionHelper.hasUsageAccess(this)

                // Goes home if the sheet is enabled, permissions are not combined, or usage access
                // is already granted. Otherwise the sheet asks for the remaining permission.
                if(sheetEnabled || !isCombined || usageAccessGranted) {
                    AppState.currentActivity?.let {
                        // While skipPackageCheck is set, no home navigation happens.
                        if(!AppState.skipPackageCheck){
                            AppState.startHome(it, true, 2)
                            it.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                        }
                    }
                } else {
                    AppState.currentActivity?.let { PermissionSheet.show(it, null) }
                }
                // Until overlay permission is granted, the notification stays up.
                super.cancelNotification()
            }
        }
    }

    override fun showNotification() {
        // The overlay reminder is only shown above Android 10
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) return

        val rc = RemoteConfig.load(this, "permissions_v2")
        val isCombined = rc.hasPositiveIntParam("combined_permissions")
        val sheetEnabled = rc.getBooleanParam("sheet", false)

        // Posts only when the config is enabled and either combined permissions or the sheet is
        // turned on.
        if(rc.isEnabled && (isCombined || sheetEnabled)) {
            val title = rc.getResourceString(R.string.overlay_notification_title, this)
            val body = rc.getResourceString(R.string.overlay_notification_message, this)
            val helpData = NotificationHelper.helpBundle("overlay_help")
            NotificationBuilder().send(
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
