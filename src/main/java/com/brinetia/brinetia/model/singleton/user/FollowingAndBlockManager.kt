/*
 * Keeps an in-memory list of users with at most one entry per uid, plus a map of per-uid block
 * flags; destroy empties both.
 */
package com.brinetia.brinetia.model.singleton.user

import com.brinetia.brinetia.model.models.user.User

object FollowingAndBlockManager {

    private val users = mutableListOf<User>()
    private val blockRelations = HashMap<String, Boolean>()

    fun addToBlock(uid: String, block: Boolean) {
        this.blockRelations[uid] = block
    }
    fun addUser(toAdd: User) {
        getUser(toAdd.uid)?.let { users.remove(it) }
        this.users.add(toAdd)
    }
    fun destroy() {
        users.clear()
        blockRelations.clear()
    }

    /**
     * A uid never added gives false, the same result as an explicit false entry.
     */
    fun getBlockRelation(uid: String): Boolean {
        return blockRelations[uid] ?: false
    }

    fun getUser(uid: String): User? {
        return users.firstOrNull{ it.uid == uid }
    }

    fun getUsers(): List<User> {
        return users.toList()
    }
}
