package com.brinetia.brinetia.scheduler.task

import android.os.Handler
import android.os.Looper
import com.brinetia.common.extension.secondsInMillis

/**
 *
 * Provide a (lambda) function to be invoked after a delay.
 *
 * @param interval The number of milliseconds to wait before the invocation.
 */
open class RecurringTask(
    private val interval: Long = DEFAULT_INTERVAL,
    task: () -> Unit
) {
    /**
     * Tied to the main looper, so the task always runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var task: () -> Unit = { task() }

    fun start(immediate: Boolean = false) {
        handler.removeCallbacksAndMessages(null) // clear any pending tasks in case `start()` is invoked more than once
        if (immediate) task.invoke()
        // With immediate set, the task runs twice: now and once more after interval.
        handler.postDelayed(task, interval)
    }

    fun stop() {
        // Drops every pending callback on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        val DEFAULT_INTERVAL = 10.secondsInMillis()
    }
}
