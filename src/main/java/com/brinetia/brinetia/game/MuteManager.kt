package com.brinetia.brinetia.game

import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.user.UserManager
import java.util.LinkedList

/**
 * Manages the set of room IDs that the user has muted.
 *
 * Muted rooms are persisted across app restarts via [PrefUtils] and the
 * corresponding push-notification topic is unsubscribed from [FirebaseTopicManager]
 * so the user stops receiving messages.
 */
object MuteManager {

    /**
     * Lazily loaded from preferences on first use and then cached for the life of the process;
     * null means not yet loaded.
     */
    private var mMutedSet: MutableSet<String>? = null
    private const val MUTED_LIST_KEY = "muted_set_key"

    /** Maximum number of entries persisted in [MUTED_LIST_KEY]. When exceeded,
     * only the most-recently-added entries are kept. */
    private const val MUTED_LIST_CAP = 1_000
    /**
     * Keys are scoped per user as "uid::room", so one user's mutes never apply to another on the
     * same device. Returns "" when no user is logged in or the room is empty.
     */
    private fun getMuteKey(room: String): String {
        val u = UserManager.localUser()
        return if (u != null && room.isNotEmpty())
            "${u.uid}::$room"
        else
            ""
    }
    /**
     * Returns `true` if [room] has been muted by the current user.
     */
    fun isMuted(room: String): Boolean {
        mMutedSet = mMutedSet ?: PrefUtils.getStringList(MUTED_LIST_KEY).toMutableSet()
        return mMutedSet?.contains(getMuteKey(room)) ?: false
    }

    /**
     * Adds [room] to the muted set and persists the change.
     *
     * @param type The room type passed on to [FirebaseTopicManager].
     */
    fun muteRoom(room: String, type: Int) {
        val muteKey = getMuteKey(room)
        // With no user or an empty room there is no valid key, so nothing is stored and the topic
        // subscription is left alone.
        if (muteKey.isEmpty()) return

        mMutedSet = mMutedSet ?: PrefUtils.getStringList(MUTED_LIST_KEY).toMutableSet()
        mMutedSet?.add(muteKey)

        mMutedSet = mMutedSet?.let { set ->
            if (set.size > MUTED_LIST_CAP) {
                // Drops entries from the start of the set's iteration order. For example, 1,001
                // entries keep the last 1,000.
                set.drop(set.size - MUTED_LIST_CAP).toMutableSet()
            } else {
                set
            }
        }

        PrefUtils.saveList(
            MUTED_LIST_KEY,
            LinkedList(mMutedSet ?: emptyList())
        )

        // Runs only after the set is persisted, so the stored state exists even if this call
        // fails.
        FirebaseTopicManager.unsubscribe(room, type)
    }

    /**
     * Removes [room] from the muted set and persists the change.
     *
     * @param type The room type passed on to [FirebaseTopicManager].
     */
    fun unmuteRoom(room: String, type: Int) {
        mMutedSet = mMutedSet ?: PrefUtils.getStringList(MUTED_LIST_KEY).toMutableSet()
        mMutedSet?.remove(getMuteKey(room))
        // Saved even if the key was absent, so the stored list always matches the cache.
        PrefUtils.saveList(MUTED_LIST_KEY, LinkedList(mMutedSet!!))
        // Resubscribes unconditionally, even if the room was never muted.
        FirebaseTopicManager.subscribe(room, type)
    }

}
