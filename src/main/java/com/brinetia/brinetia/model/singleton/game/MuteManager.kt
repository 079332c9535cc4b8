/*
 * Keeps the per-user set of muted rooms in preferences and keeps topic subscriptions in step with
 * it. The set is loaded from "muted_set_key" on first use by any method. Entries are stored as
 * "uid::room" so each signed-in user has their own mutes, and every change is written back as a
 * list before the room's topic is subscribed or unsubscribed.
 */
package com.brinetia.brinetia.model.singleton.game

import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.firebase.FirebaseTopicManager
import com.brinetia.brinetia.util.storage.PrefUtils

import java.util.LinkedList

object MuteManager {

    private var mutedRooms: MutableSet<String>? = null

    private fun userScopedKey(room: String): String {
        val user = UserManager.localUser() ?: return ""
        return if (room.isNotEmpty()) "${user.uid}::$room" else ""
    }

    fun isMuted(room: String): Boolean {
        if (mutedRooms == null)
            mutedRooms = PrefUtils.getStringList("muted_set_key").toMutableSet()
        return mutedRooms?.contains(userScopedKey(room)) == true
    }

    fun muteRoom(room: String, type: Int) {
        val scoped = userScopedKey(room)
        // With no local user or an empty room, nothing is stored and the topic subscription is
        // left as it is.
        if (scoped.isEmpty()) return
        if (mutedRooms == null)
            mutedRooms = PrefUtils.getStringList("muted_set_key").toMutableSet()
        mutedRooms?.apply {
            add(scoped)
            // Keep at most 1000 muted rooms, dropping the earliest added
            if (size > 1000) {
                mutedRooms = drop(size - 1000).toMutableSet()
            }
        }

        // Save a plain list copy of the set to preferences
        PrefUtils.saveList("muted_set_key", LinkedList(mutedRooms!!))

        FirebaseTopicManager.unsubscribe(room, type)
    }

    fun unmuteRoom(room: String, type: Int) {
        if (mutedRooms == null)
            mutedRooms = PrefUtils.getStringList("muted_set_key").toMutableSet()

        mutedRooms?.remove(userScopedKey(room))

        // Saves and resubscribes even when nothing was removed.
        PrefUtils.saveList("muted_set_key", LinkedList(mutedRooms!!))

        FirebaseTopicManager.subscribe(room, type)
    }
}
