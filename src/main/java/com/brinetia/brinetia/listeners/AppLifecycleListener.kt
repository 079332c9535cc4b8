package com.brinetia.brinetia.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Each instance reads the callback lists held in the companion object, so every registered
 * callback runs for whichever observer receives the event.
 */
class AppLifecycleListener: LifecycleObserver {
    companion object {
        /**
         * Callbacks are never removed, and they run in the order they were added; adding the same
         * callback twice makes it run twice.
         */
        private val onForegroundCallbacks: MutableList<() -> Unit> = mutableListOf()
        private val onBackgroundCallbacks: MutableList<() -> Unit> = mutableListOf()

        /*
         * This method adds an onBackground callback function to the list of functions
         * that can be run.
         */
        fun addOnBackgroundCallback(onBackground: () -> Unit) { onBackgroundCallbacks.add(onBackground) }

        /*
         * This method adds an onForeground callback function to the list of functions that can
         * be run.
         */
        fun addOnForegroundCallback(onForeground: () -> Unit) { onForegroundCallbacks.add(onForeground) }
    }

    /*
     * This method handles the app going into the background by running the onBackground callback
     * passed in via the static method "addOnBackgroundCallback"
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() { onBackgroundCallbacks.forEach { it.invoke() } }

    /*
     * This method handles the app coming into the foreground by running the onForeground callback
     * passed in via the static method "addOnForegroundCallback"
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() { onForegroundCallbacks.forEach{ it.invoke() } }
}
