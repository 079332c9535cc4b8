package com.brinetia.onboarding.view.service

import android.app.AppOpsManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import unnamed.AppComponent
import unnamed.Analytics
import androidx.annotation.Keep as KeepClass
import unnamed.OverlayPermissionListener
import unnamed.UsageAccessNavigator

/**
 * Notifies user (if the overlay permission is not given) to provide the overlay permission
 */
@KeepClass
class OverlayService : NotificationService2(NOTIFICATION_ID){

    private var overlayAccepted = false
    private var started = false

    companion object {
        private const val NOTIFICATION_ID = 14001

        const val NO_FLAGS = 0
    }

    override fun cancelNotification() {
        // overlayAccepted makes the accept path run at most once per service instance, so later
        // calls never log or open the permission screen again.
        if (!overlayAccepted) {
            if(Settings.canDrawOverlays(this)) {
                overlayAccepted = true
                Analytics.logEvent(this, "OVERLAY_ACCEPTED")
                UsageAccessNavigator.launcher.openPermissionScreen(this, shouldShow)
                super.cancelNotification()
            }
        }
    }

    override fun showNotification() {
        AppComponent.Instance.get().notifier.showOverlay(notificationId, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only on Android 8.0 and 8.1 does this watch the system alert window app-op for mode
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){

            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val modeChangedListener = OverlayPermissionListener(this, 1)
            appOpsManager.startWatchingMode("android:system_alert_window",
                null, modeChangedListener)
        }
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }
}
