/*
 * Callable that schedules onCancel on the main thread 200 ms after each invocation.
 */
package com.brinetia.brinetia.util.image

import android.os.Handler
import android.os.Looper

internal class CancelDelayedTask(private val onCancel: () -> Unit): () -> (Unit) {
    override fun invoke() {
        // Each call posts its own run, so repeated invocations run onCancel repeatedly.
        Handler(Looper.getMainLooper()).postDelayed({
            runOnCancel(onCancel)
        }, 200)
    }

    private fun runOnCancel(onCancel: () -> Unit) {
        onCancel.invoke()
    }
}
