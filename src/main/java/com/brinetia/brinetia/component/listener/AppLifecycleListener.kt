/*
 * Runs the callbacks held in the shared companion lists when the observed lifecycle reaches
 * ON_START or ON_STOP, in the order they were added.
 */
package com.brinetia.brinetia.component.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.annotation.Keep

@Keep
class AppLifecycleListener: LifecycleObserver {

    companion object {
        /**
         * Shared by every instance and never cleared here; a callback must not add to a list while
         * that list is being run.
         */
        val foregroundCallbacks = ArrayList<()->Unit>()
        val backgroundCallbacks = ArrayList<()->Unit>()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        for (callback in backgroundCallbacks) {
            callback()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        for (callback in foregroundCallbacks) {
            callback()
        }
    }

}
