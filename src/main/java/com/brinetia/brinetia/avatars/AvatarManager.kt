/*
 * AvatarManager keeps one shared, ordered list of avatars, rebuilt from a server JSON object that
 * holds a URL prefix, an "sfx" array of open avatars and an "lck" array of gated ones.
 * parseAvatars clears the list, adds every "sfx" entry, then sorts the "lck" entries into three
 * passes using the local user's lock state. Lookups and display lists read that list afterwards,
 * so they reflect the last parse or clear.
 */
package com.brinetia.brinetia.avatars

import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager
import org.json.JSONObject

object AvatarManager {
    val avatars: MutableList<Avatar> = mutableListOf()

    fun clearAvatars() {
        this.avatars.clear()
    }

    fun getAvatarByURL(url: String): Avatar? {
        return this.avatars.firstOrNull { avatar -> avatar.getUrl() == url }
    }

    fun getAvatarsForDisplay(): List<Avatar> {
        val returnableAvatars = this.avatars.toMutableList()
        // This works on a copy, so the blank Avatar placed at each end never enters the stored
        // list. Those blanks have an empty URL because pfx and sfx are empty.
        returnableAvatars.add(0, Avatar())
        returnableAvatars.add(Avatar())
        return returnableAvatars
    }

    fun isPurchased(name: String): Boolean {
        // This is true only for purchasable avatars marked paid. Any matching name counts, so
        // duplicate names are fine.
        return this.avatars.any { avatar -> avatar.name == name && avatar.buy && avatar.paid }
    }

    fun parseAvatars(json: JSONObject) {
        // When there is no local user, isLocked is true for every "lck" entry, so all of them land
        // in the last pass.
        val user = UserManager.localUser()

        val pfx = JSONParser.parseJSONImageString(json, "pfx")
        val sfx = JSONParser.parseJSONArray(json, "sfx")
        val locked = JSONParser.parseJSONArray(json, "lck")

        // Clearing first keeps repeated parses from adding duplicates.
        this.avatars.clear()

        for (i in 0 until sfx.length()) {
            val jsonAvi = JSONParser.parseJSONObject(sfx, i)
            this.avatars.add(Avatar(pfx, jsonAvi))
        }

        // Order: level-unlocked, then purchased, then still locked avatars
        for( i in 0 until locked.length()) {
            val jsonAvi = JSONParser.parseJSONObject(locked, i)
            val avi = Avatar(pfx, jsonAvi)
            // For example, "unl" 5 and player level 7 give an unlocked level avatar, added here.
            // The passes do not overlap, since buy forces unlockAt 0 and the last pass takes only
            // locked avatars, so each "lck" entry is added at most once.
            if (avi.unlockAt > 0 && !avi.isLocked(user)) {
                this.avatars.add(avi)
            }
        }

        for( i in 0 until locked.length()) {
            val jsonAvi = JSONParser.parseJSONObject(locked, i)
            // Each pass builds fresh Avatar objects from the same JSON.
            val avi = Avatar(pfx, jsonAvi)
            if (avi.buy && !avi.isLocked(user)) {
                this.avatars.add(avi)
            }
        }

        for( i in 0 until locked.length()) {
            val jsonAvi = JSONParser.parseJSONObject(locked, i)
            val avi = Avatar(pfx, jsonAvi)
            if (avi.isLocked(user)) {
                this.avatars.add(avi)
            }
        }
    }
}
