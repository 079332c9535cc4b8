package com.brinetia.common.scheduler.service.abstracts

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import unnamed.TimedService

abstract class NotificationService2(val notificationId: Int) : TimedService() {
    var delayMillis = 500L
    var shouldShow = true
    var cancelCallback: () -> Unit = CancelNotificationAction(this)

    abstract fun showNotification()

    open fun cancelNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.cancel(notificationId)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        shouldShow = intent?.getBooleanExtra("SHOW_NOTIFICATION_EXTRA", true) ?: true
        if (shouldShow) {
            // Show notification message
            showNotification()
        }
        return Service.START_STICKY
    }
    
    final override fun timeoutMillis(): Long = delayMillis
    
    final override fun timeoutAction(): () -> Unit = cancelCallback
    
    companion object ServiceCompanion
}
