/*
 * Runs a task supplied by a subclass over and over on a java.util.Timer thread, every delay
 * milliseconds, starting at once. The first start command creates the timer and schedules the
 * task. Later start commands find the timer already there and leave the schedule unchanged, so
 * task and delay must be set before the first start; the subclasses do this in init. restartTimer
 * swaps in a fresh TimerTask at a new period, and onDestroy cancels both the task and the timer.
 */
package com.brinetia.brinetia.services

import android.app.Service
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.analytics.Analytics
import java.util.Date
import java.util.Timer
import java.util.TimerTask

abstract class LoopService : BrinetiaService() {

    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    protected var task: (() -> Unit)? = null
    protected var delay: Long = 500L

    // Runs the task on the timer thread, reporting anything it throws
    private fun taskFactory(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                try {
                    // task is read again on every run, so replacing it takes effect on the next
                    // tick without rescheduling.
                    task?.invoke()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()

                    val bundle = Bundle()
                    bundle.putString("EXCEPTION", throwable.toString())
                    Analytics.logEvent(
                            this@LoopService.javaClass.simpleName,
                            "_CATCH", bundle, this@LoopService)
                }
            }
        }
    }

    /**
     * Before the first start command mTimer is still null, so only the stored delay changes and
     * nothing is scheduled.
     */
    protected fun restartTimer(delay: Long) {
        this.delay = delay
        this.mTimerTask?.cancel()
        // A cancelled TimerTask cannot be scheduled again, so a new one is built each time.
        this.mTimerTask = this.taskFactory()
        this.mTimer?.scheduleAtFixedRate(this.mTimerTask, Date(), this.delay)
    }

    override fun onDestroy() {
        super.onDestroy()

        this.mTimerTask?.cancel()
        this.mTimerTask = null

        this.mTimer?.cancel()
        this.mTimer = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        if (this.mTimer != null) {
            return Service.START_STICKY
        }

        this.mTimer = Timer()
        this.mTimerTask?.cancel()
        this.mTimerTask = this.taskFactory()
        this.mTimer?.scheduleAtFixedRate(this.mTimerTask, Date(), this.delay)

        return Service.START_STICKY
    }
}
