/*
 * Loads the saved wake notification queue from Prefs once, on first use, and drops stale or
 * flagged entries. pollNextReady then removes the first ready entry and saves what is left.
 */
package com.brinetia.brinetia.notification.singleton.wake

import androidx.annotation.Keep
import unnamed.Prefs
import unnamed.TimeUtils
import unnamed.WakeNotification

@Keep
object WakeNotificationQueue {
    private const val KEY_QUEUE = "notiQueueKey"

    val queue: ArrayList<WakeNotification>

    init {
        val maxAgeMillis = TimeUtils.toMillis(30)

        val saved = Prefs.get(KEY_QUEUE, LoadNotificationQueue())

        val ready = ArrayList(saved)
        val now = System.currentTimeMillis()
        // Pruning changes only the in-memory list; Prefs is rewritten only when a poll succeeds.
        ready.removeAll(StaleNotificationFilter(now, maxAgeMillis))

        queue = ArrayList(ready)
    }

    fun pollNextReady(): WakeNotification? {
        val index = queue.indexOfFirst { it.isReady }
        return if (index >= 0) {
            queue.removeAt(index).also {
                Prefs.put(KEY_QUEUE, queue)
            }
        } else null
    }
}
