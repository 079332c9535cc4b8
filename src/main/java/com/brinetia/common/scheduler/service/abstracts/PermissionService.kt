/*
 * Service base that shows a notification on start and then runs checkPermission every 500 ms
 * through the inherited loop. The default check cancels the notification with id CHANNEL_ID and
 * stops the service. Subclasses supply displayNotification and may override the check.
 */
package com.brinetia.common.scheduler.service.abstracts

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

//use this service to notify the user until they turn on a permission
abstract class PermissionService(
    protected val CHANNEL_ID: Int,
): LoopService() {
    companion object{
        const val SHOW_NOTIFICATION_EXTRA = "SHOW_NOTIFICATION_EXTRA"
        const val GAME_EXTRA = "game"
    }

    final override var delay = 500L
    /**
     * Declared final so subclasses can't replace the looped work; it runs on the timer thread, not
     * the main thread.
     */
    final override var task: (() -> Unit)? = { checkPermission() }
    protected var showNotification = true

    protected abstract fun displayNotification()

    protected open fun checkPermission(){
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(CHANNEL_ID)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A missing intent or extra defaults to showing the notification.
        this.showNotification = intent?.getBooleanExtra(SHOW_NOTIFICATION_EXTRA, true) ?: true
        if(showNotification) displayNotification()
        return START_STICKY
    }
}
