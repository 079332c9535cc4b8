/*
 * Holds an avatar's image URL parts, unlock level and purchase flags, and decides whether a given
 * user may use it; it can be built empty, from parts or from JSON.
 */
package com.brinetia.brinetia.model.models.user

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

class Avatar {
    var pfx: String = ""
    var sfx: String = ""
    var name: String = ""
    var desc: String = ""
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
        val unl: Int = JSONParser.parseJSONInteger(json, "unl")
        val paid_i: Int = JSONParser.parseJSONInteger(json, "paid")
        // An unl of zero or below leaves no level gate, and -1 also makes the avatar pay-gated;
        // e.g. unl=-1 gives unlockAt 0 and buy true.
        unlockAt = if (unl > 0) unl else 0
        buy = unl == -1
        paid = paid_i == 1
        name = JSONParser.parseJSONString(json, "name")
        desc = JSONParser.parseJSONString(json, "desc")
    }

    constructor(pfx: String, sfx: String, unl: Int, paid: Int, name: String, desc: String) {
        this.pfx = pfx
        this.sfx = sfx
        unlockAt = if (unl > 0) unl else 0
        buy = unl == -1
        this.paid = paid == 1
        this.name = name
        this.desc = desc
    }

    fun getUrl(): String {
        // The full image address is the prefix followed directly by the suffix, with no separator
        // added.
        return pfx + sfx
    }

    fun isLevelLocked(user: User): Boolean {
        return user.playerLevel < unlockAt
    }

    val isPayLocked: Boolean
        get() = buy && !paid

    /**
     * A null user counts as locked; otherwise both the level gate and the payment gate must be
     * open.
     */
    fun isLocked(user: User?): Boolean {
        return user == null || isLevelLocked(user) || isPayLocked
    }
}
