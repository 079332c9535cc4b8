/*
 * Service base that runs task repeatedly on a java.util.Timer thread at a fixed rate of delay
 * milliseconds. The first start command creates the timer and schedules a wrapper around task,
 * either at once or one delay later, depending on delayFirstExecution. Later start commands leave
 * the running schedule alone. rescheduleTimer swaps in a new wrapper on the same timer with a new
 * period, and onDestroy cancels both the wrapper and the timer.
 */
package com.brinetia.common.scheduler.service.abstracts

import android.content.Intent
import android.os.Bundle
import com.brinetia.common.di.analytics.AnalyticsContainer
import java.util.Date
import java.util.Timer
import java.util.TimerTask

//this service is designed to always run a function on a given delay.
//to access this function, change either task or delay
//when changing the delay, reschedule your timer
abstract class LoopService: BrinetiaService() {
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    protected open var task: (() -> Unit)? = null
    protected open var delay = 500L
    protected open val delayFirstExecution = false

    private fun createTask() = object: TimerTask(){
        override fun run() {
            // Catches every Throwable because an exception escaping a TimerTask ends the Timer
            // thread and stops all later runs; the exception text is sent to analytics instead.
            try {
                task?.invoke()
            }catch (e: Throwable){
                e.printStackTrace()
                val bundle = Bundle()
                bundle.putString(
                    "EXCEPTION",
                    "$e"
                )
                AnalyticsContainer.instance?.let {
                    it.logEvent(
                        this@LoopService.javaClass.simpleName,
                        "_CATCH",
                        bundle,
                        this@LoopService
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Repeated start commands keep the existing schedule instead of stacking a second timer.
        if(timer != null) return START_STICKY

        timerTask?.cancel()

        timer = Timer().also { timer ->
            timerTask = createTask().also {
                val firstTime = if(delayFirstExecution){
                    System.currentTimeMillis() + delay
                }else{
                    System.currentTimeMillis()
                }
                // At a fixed rate, late runs are followed by quicker ones so the average period
                // stays at delay.
                timer.scheduleAtFixedRate(it, Date(firstTime), delay)
            }
        }
        return START_STICKY
    }

    protected fun rescheduleTimer(newDelay: Long){
        this.delay = newDelay

        timerTask?.cancel()
        timerTask = createTask().also {
            // The new period starts at once. If no timer exists yet, only delay changes and the
            // new task is never scheduled.
            timer?.scheduleAtFixedRate(it, Date(), newDelay)
        }
    }
}
