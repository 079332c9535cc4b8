/*
 * Base service that shows a notification each time it is started and cancels it through its loop
 * task. That task calls cancelNotification, which removes the notification with notificationId and
 * then stops the service.
 */
package com.brinetia.common.scheduler.service.abstracts

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent

abstract class NotificationService2(val notificationId: Int) : LoopService() {
    override var delay = 500L
    var shouldShow = true
    // Run on every tick of the loop, so the notification is cancelled once the permission is in.
    override var task: (() -> Unit)? = CancelNotificationAction(this)

    abstract fun showNotification()

    open fun cancelNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.cancel(notificationId)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent, as on a START_STICKY restart, also counts as showing.
        shouldShow = intent?.getBooleanExtra("SHOW_NOTIFICATION_EXTRA", true) ?: true
        if (shouldShow) {
            // Show notification message
            showNotification()
        }
        return Service.START_STICKY
    }
    
    companion object ServiceCompanion
}
