package com.brinetia.brinetia.start

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's main dispatcher lives for the whole test JVM. Between tests Robolectric empties the
 * main Choreographer's callbacks and the main looper's queue; a test that ends while a Compose
 * screen waits for a frame leaves the dispatcher marked as having asked for one that never comes,
 * and no Compose screen of a later test recomposes (state changes never reach its effects).
 */
object ComposeFrames {

    /** Back to a fresh JVM's dispatcher: the dead windows' frame waiters are dropped, and a lost queue dispatch is posted again. */
    fun reset() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            dispatcher.choreographer.removeFrameCallback(field("dispatchCallback").get(dispatcher) as Choreographer.FrameCallback)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                Handler(Looper.getMainLooper()).post(field("dispatchCallback").get(dispatcher) as Runnable)
            }
        }
    }
}
