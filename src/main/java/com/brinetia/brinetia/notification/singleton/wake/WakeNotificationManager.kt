/*
 * Keeps a queue of notifications that is saved in preferences under one key and loaded once, when
 * the object is first used. On load, entries older than 30 days or never valid are dropped.
 * addNotification appends an entry, getNotificationToShow removes one, and clearQueue wipes both
 * memory and storage. Each change that is not rejected writes the whole list back, so the stored
 * copy keeps up with the in-memory queue.
 */
package com.brinetia.brinetia.notification.singleton.wake

import com.google.gson.reflect.TypeToken
import com.brinetia.common.extension.daysInMillis
import com.brinetia.brinetia.notification.model.generic.BrinetiaNotification
import com.brinetia.brinetia.util.storage.PrefUtils
import java.util.LinkedList

object WakeNotificationManager {

    /**
     * This must stay above queue. The queue's initializer reads it through loadNotificationQueue,
     * and if the order were swapped it would read 0.
     */
    private val maxAgeMillis = daysInMillis(30)
    private val queue: MutableList<BrinetiaNotification> = loadNotificationQueue().toMutableList()

    private fun findNotificationById(id: String) =
        queue.firstOrNull { it.notificationId == id }

    private fun loadNotificationQueue(): MutableList<BrinetiaNotification> {
        val loadedQueue = PrefUtils.getGenericList(
            "notiQueueKey",
            object : TypeToken<LinkedList<BrinetiaNotification>>() {}
        ).toMutableList()
        return cleanQueue(loadedQueue, maxAgeMillis)
    }

    fun addNotification(notification: BrinetiaNotification) {
        notification.apply {
            val id = notificationId
            // Returns without saving if the notification is never valid, has an empty id, or
            // shares an id with a queued one, so ids stay unique.
            if (!isEverValid() || id.isEmpty() || findNotificationById(id) != null) return
            queue.add(notification)
            PrefUtils.saveList("notiQueueKey", queue)
        }
    }

    fun cleanQueue(
        queue: MutableList<BrinetiaNotification>,
        maxAgeMillis: Long
    ): MutableList<BrinetiaNotification> {
        val currentTimeMillis = System.currentTimeMillis()
        return queue.apply {
            // Removes entries in place and returns the same list. An entry exactly 30 days old
            // survives, because the check is strictly greater; one that is 31 days old is removed.
            removeAll { notification ->
                return@removeAll currentTimeMillis - notification.timeReceived > maxAgeMillis
                        || !notification.isEverValid()
            }
        }
    }

    fun clearQueue() {
        queue.clear()
        PrefUtils.removeFromPrefs("notiQueueKey")
    }

    fun getNotificationToShow(): BrinetiaNotification? {
        // Entries that are queued but not currently valid keep their place for a later call.
        val index = queue.indexOfFirst { notification -> notification.isCurrentlyValid() }
        if (index < 0) return null
        // The remaining list is saved before the removed entry is returned.
        return queue.removeAt(index).apply {
            PrefUtils.saveList("notiQueueKey", queue)
        }
    }
}
