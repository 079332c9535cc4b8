package com.brinetia.common.component.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import unnamed.AppLifecycleObserver

class AppLifecycleListener : AppLifecycleObserver {

    companion object {
        var backgroundListener: (() -> Unit)? = null
        /**
         * Shared across all instances; nothing here removes entries.
         */
        val foregroundCallbacks: ArrayList<() -> Unit> = arrayListOf()
        val backgroundCallbacks: ArrayList<() -> Unit> = arrayListOf()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // Callbacks run in list order, then backgroundListener.
        backgroundCallbacks.forEach {
            it()
        }
        backgroundListener?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        foregroundCallbacks.forEach {
            it()
        }
    }
}
