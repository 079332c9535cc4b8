/*
 * Runs an action on the main-thread handler. Each reschedule can run it at once, then posts
 * exactly one more run after DELAY_MS; the run does not repeat.
 */
package com.brinetia.brinetia.scheduler.task

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import unnamed.TimeUtils

@Keep
open class ScheduledTask(action: () -> Unit) {

    companion object {
        val DELAY_MS = TimeUtils.secondsToMillis(10)
    }

    val handler = Handler(Looper.getMainLooper())
    private val delayMillis = DELAY_MS
    private var task: () -> Unit = action

    fun reschedule(now: Boolean) {
        // Passing null drops every pending callback and message, so repeated calls never stack
        // delayed runs.
        handler.removeCallbacksAndMessages(null)
        if (now) task()
        handler.postDelayed(task, delayMillis)
    }

}
