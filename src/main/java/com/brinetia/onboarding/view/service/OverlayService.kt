/*
 * Keeps a notification asking for the draw-over-other-apps permission until it is granted.
 * cancelNotification dismisses it only once Settings.canDrawOverlays is true, after logging the
 * event and returning to the navigation flow. On Android 8.0 and 8.1, onStartCommand also watches
 * the overlay app op, so that a change records an accept time and returns to the flow. That
 * listener is replaced on each start and removed in onDestroy.
 */
package com.brinetia.onboarding.view.service

import android.app.AppOpsManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.brinetia.common.scheduler.service.abstracts.NotificationService2
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.navigation.action.PermissionNavActions
import com.brinetia.onboarding.view.activity.OnboardingActivity
import androidx.annotation.Keep

/**
 * Notifies user (if the overlay permission is not given) to provide the overlay permission
 */
@Keep
class OverlayService : NotificationService2(NOTIFICATION_ID){

    /**
     * Set once the permission is seen, so later cancelNotification calls log and navigate no more
     * than one time.
     */
    private var overlayAccepted = false
    /**
     * Parity flag for overlay-op callbacks, true after an odd number of matching ones.
     */
    private var started = false
    private var overlayModeListener: AppOpsManager.OnOpChangedListener? = null

    companion object {
        private const val NOTIFICATION_ID = 14001

        const val NO_FLAGS = 0
    }

    override fun cancelNotification() {
        if (!overlayAccepted) {
            if(Settings.canDrawOverlays(this)) {
                overlayAccepted = true
                logEvent("OVERLAY_ACCEPTED")
                PermissionNavActions.returnToNavFlow(this, shouldShow)
                super.cancelNotification()
            }
        }
    }

    override fun showNotification() {
        OnboardingModule.config.notification.sendOverlayNotification(this, notificationId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1){

            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            // Only overlay changes for this package count. Each one flips started, so alternate
            // callbacks go on, and none while onboarding is on screen.
            val modeChangedListener = AppOpsManager.OnOpChangedListener { op, packageName ->
                if (packageName == this.packageName && op == "android:system_alert_window" &&
                    (!started).also { started = it } && !OnboardingActivity.isResumed) {
                    PermissionChecker.overlayAcceptTimestamp = System.currentTimeMillis()
                    PermissionNavActions.returnToNavFlow(this, shouldShow)
                }
            }
            // Drops the listener from an earlier start, so repeated start commands leave only one
            // registered.
            overlayModeListener?.let { appOpsManager.stopWatchingMode(it) }
            overlayModeListener = modeChangedListener
            // A null package name watches the op for all packages, which is why the callback
            // checks the package name.
            appOpsManager.startWatchingMode("android:system_alert_window",
                null, modeChangedListener)
        }
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, and the base
        // class's own return value is ignored.
        return START_STICKY
    }

    override fun onDestroy() {
        overlayModeListener?.let {
            (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it)
        }
        overlayModeListener = null
        super.onDestroy()
    }
}
