/*
 * Relays lifecycle ON_START and ON_STOP events to callbacks kept in companion-level lists shared
 * by every instance.
 */
package com.brinetia.common.component.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleListener : LifecycleObserver {

    companion object {
        var backgroundListener: (() -> Unit)? = null
        val foregroundCallbacks: ArrayList<() -> Unit> = arrayListOf()
        val backgroundCallbacks: ArrayList<() -> Unit> = arrayListOf()

        fun addOnForegroundCallback(callback: () -> Unit) {
            foregroundCallbacks.add(callback)
        }

        fun addOnBackgroundCallback(callback: () -> Unit) {
            backgroundCallbacks.add(callback)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        backgroundCallbacks.forEach {
            it()
        }
        // On stop, the registered background callbacks run in order, then the single
        // backgroundListener; no code here removes any callback.
        backgroundListener?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        foregroundCallbacks.forEach {
            it()
        }
    }
}
