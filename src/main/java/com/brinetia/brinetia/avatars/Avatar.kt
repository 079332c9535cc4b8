/*
 * Avatar builds an avatar's image URL from a shared prefix plus its own suffix, and works out from
 * its JSON fields whether a user may pick it. Locks come from two sources: a required player
 * level, and a purchase that has not been paid.
 */
package com.brinetia.brinetia.avatars

import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import org.json.JSONObject

class Avatar {
    var pfx: String = ""
    var sfx: String = ""
    var name: String = ""
    var desc: String = ""
    /**
     * A value of 0 means there is no level requirement, because isLevelLocked only locks when
     * playerLevel < unlockAt.
     */
    var unlockAt: Int = 0
    var buy: Boolean = false
    var paid: Boolean = false

    constructor() {}

    constructor(pfx: String, sfx: String) {
        this.pfx = pfx
        this.sfx = sfx
    }

    constructor(pfx: String, json: JSONObject) {
        this.pfx = pfx
        this.sfx = JSONParser.parseJSONString(json, "url")

        val tempUnlockAt = JSONParser.parseJSONInteger(json, "unl")
        val tempBuy = JSONParser.parseJSONInteger(json, "paid")

        // An unlock level of -1 marks an avatar that has to be bought
        this.unlockAt = if (tempUnlockAt > 0) tempUnlockAt else 0
        // For example, "unl" of -1 gives unlockAt 0 and buy true, so a purchasable avatar can
        // never be level-locked. Only a "paid" value of exactly 1 counts as paid.
        this.buy = tempUnlockAt == -1
        this.paid = tempBuy == 1
        this.name = JSONParser.parseJSONString(json, "name")
        this.desc = JSONParser.parseJSONString(json, "desc")
    }

    fun getUrl(): String {
        return "$pfx$sfx"
    }

    fun isLevelLocked(user: User): Boolean {
        return user.playerLevel < this.unlockAt
    }

    fun isLocked(user: User?): Boolean {
        // A null user counts as locked, whatever the avatar's own fields say.
        return user == null || isLevelLocked(user) || isPayLocked()
    }

    fun isPayLocked(): Boolean {
        // Avatars with buy false are never pay-locked, whatever paid holds.
        return this.buy && !this.paid
    }

    // Property form of the getter, as the Kotlin callers read it
    @get:JvmName("urlValue") val url: String get() = getUrl()
}
