/*
 * Keeps a process-wide in-memory cache of users, matched by uid, and a block flag for each uid.
 * addUser replaces any entry with the same uid, and lookups return null or false when nothing is
 * stored. destroy empties both.
 */
package com.brinetia.brinetia.user

object FollowingAndBlockManager {
    private val blocked: HashMap<String, Boolean> = HashMap()
    private var users: MutableList<User> = mutableListOf()

    fun addToBlock(uid: String, block: Boolean) {
        blocked.put(uid, block)
    }

    fun addUser(toAdd: User) {
        val user: User? = getUser(toAdd.uid)
        if (user != null) users.remove(user)
        users.add(toAdd)
    }

    fun destroy() {
        users.clear()
        blocked.clear()
    }

    fun getBlockRelation(uid: String): Boolean {
        val blockedUtor: Boolean? = blocked.get(uid)
        return blockedUtor ?: false
    }

    fun getUser(uid: String): User? {
        return users.firstOrNull { it.uid == uid }
    }

    fun getUsers(): List<User> {
        return users.toList()
    }
}
