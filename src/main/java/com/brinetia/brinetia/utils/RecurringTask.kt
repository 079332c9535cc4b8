package com.brinetia.brinetia.utils

import android.os.Handler

/**
 * Runs the given task after [interval] milliseconds each time [start] is called,
 * cancelling any run that is still pending.
 */
open class RecurringTask(private val interval: Long = DEFAULT_INTERVAL, task: () -> Unit) {
    companion object {
        const val DEFAULT_INTERVAL = 10_000L
    }

    /**
     * The Handler binds to the looper of the creating thread, so the task runs there.
     */
    private val handler = Handler()
    private var recurringTask: () -> Unit = {
        task()
    }

    fun start(immediate: Boolean = false) {
        // Clearing first means repeated start calls keep at most one pending run.
        handler.removeCallbacksAndMessages(null)

        // An immediate run happens synchronously, in addition to the delayed one.
        if (immediate) {
            recurringTask()
        }

        // Only one run is scheduled per start; later runs need start to be called again.
        handler.postDelayed(
            {
                recurringTask()
            }, interval
        )
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}
