/*
 * Abstract badge model filled from a JSON object. The init block copies the name, descriptions,
 * tier, state, reward, image URL, identifiers and type, and keeps the raw "status" and "goal"
 * objects for subclasses. Subclasses turn those objects into numeric progress and goal values in
 * their own initializers. These run after this constructor finishes, so they can rely on
 * progressStatus and progressGoal being set. The description getters check the runtime subclass,
 * so VIP in-app badges get currency-localized text and time-condition badges get localized text
 * before string interpolation.
 */
package com.brinetia.brinetia.model.models.badge

import android.content.Context
import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.viewModel.interfaces.game.GameDetailsModel
import java.io.Serializable
import org.json.JSONObject

abstract class Badge(jsonBadge: JSONObject?) : Serializable, GameDetailsModel {
    @JvmField
    var badgeName: String
    @JvmField
    var fullDescription: String
    @JvmField
    var shortDescription: String

    var notificationTitle: String? = null

    var notificationBody: String? = null

    @JvmField
    var badgeTier: Int
    @JvmField
    var badgeState: Int
    @JvmField
    var reward: Int
    @JvmField
    var badgeImageURL: String

    // Unique identifiers
    @JvmField
    var bgid: String
    @JvmField
    var pid: String
    @JvmField
    var pbgid: String
    var uid: String

    @JvmField
    var badgeType: Int

    /**
     * Raw JSON sub-objects are marked transient, so Java serialization leaves them out and only
     * the JSON constructor fills them.
     */
    @JvmField
    @Transient
    var progressStatus: JSONObject

    @JvmField
    @Transient
    var progressGoal: JSONObject

    var notificationType = 0

    var distanceTime: Long = 0
    var specificDay: String? = null
    var specificTime = 0
    var maxTime: Long = 0

    @JvmField
    var position = 0
    abstract fun getProgress(): Int
    abstract fun getGoal(): Int
    /**
     * Builds a new Bundle on every read, so an override can add keys to the super result without
     * affecting other callers.
     */
    open val analyticsBundle: Bundle
        get() {
            val b = Bundle()
            b.putString("PBGID", pbgid)
            b.putString("NAME", badgeName)
            b.putString("PID", pid)
            b.putInt("REWARD", reward)
            return b
        }
    abstract val percentageComplete: Float

    override val isLoader: Boolean get() {
        return false
    }

    fun getBadgeFullDesc(context: Context): String {
        return StringInterpolator.interpolateString(context, getBadgeFullDescHelper())
    }

    /**
     * VIP in-app badges return the currency-localized text at once and skip the time-condition
     * check. Otherwise a TimeConditionBadge with a time condition uses localizeFullDesc(), and any
     * other badge uses its stored fullDescription.
     */
    fun getBadgeFullDescHelper(): String {
        var fullDescTemp = fullDescription
        if (this is InAppEventBadge) {
            if (isVIPBadge) return localizeCurrencyDescription(true)
        }
        if (this is TimeConditionBadge) {
            if (hasTimeCondition()) fullDescTemp = localizeFullDesc()
        }
        return fullDescTemp
    }

    fun getBadgeShortDesc(context: Context): String {
        return StringInterpolator.interpolateString(context, getBadgeShortDescHelper())
    }

    fun getBadgeShortDescHelper(): String {
        var shortDescTemp = shortDescription
        if (this is InAppEventBadge) {
            if (isVIPBadge) return localizeCurrencyDescription(false)
        }
        if (this is TimeConditionBadge) {
            if (hasTimeCondition()) shortDescTemp = localizeShortDesc()
        }
        return shortDescTemp
    }

    /**
     * State values are ordered, so a redeemed badge also counts as completed: state 1 or 2 gives
     * true, and 0 gives false.
     */
    val isCompleted: Boolean
        get() = badgeState >= BADGE_COMPLETED

    val isRedeemed: Boolean
        get() = badgeState == BADGE_REDEEMED

    companion object {
        const val BADGE_ACTIVE = 0
        const val BADGE_COMPLETED = 1
        const val BADGE_REDEEMED = 2

        // Badge Type Constants
        const val TYPE_TIME = 0 // Time Badge
        const val TYPE_TIME_STAGE = 1 // Time Stage Badge
        const val TYPE_TIME_COND = 2 // Time Condition Badge
        const val TYPE_APP = 3 // App Badge
        const val TYPE_EVENT = 4 // Event Badge
        const val TYPE_DAILY_PLAY = 5 // Daily Play Badge

        // Tier Constants
        const val TIER_EASY = 0
        const val TIER_NORMAL = 1
        const val TIER_HEROIC = 2
        const val TIER_LEGENDARY = 3

        // Time Unit Conversion Constants
        const val ONE_MINUTE_IN_MS = 60000
        const val ONE_HOUR_IN_MS = 3600000
        const val ONE_DAY_IN_MS = 86400000
    }

    init {
        badgeName = JSONParser.parseJSONString(jsonBadge, "name")
        fullDescription = JSONParser.parseJSONString(jsonBadge, "fdec")
        shortDescription = JSONParser.parseJSONString(jsonBadge, "sdec")
        badgeTier = JSONParser.parseJSONInteger(jsonBadge, "tier")
        badgeState = JSONParser.parseJSONInteger(jsonBadge, "state")
        reward = JSONParser.parseJSONInteger(jsonBadge, "reward")
        badgeImageURL = JSONParser.parseJSONString(jsonBadge, "imgUrl")
        bgid = JSONParser.parseJSONString(jsonBadge, "bgid")
        pid = JSONParser.parseJSONString(jsonBadge, "pid")
        pbgid = JSONParser.parseJSONString(jsonBadge, "pbgid")
        uid = JSONParser.parseJSONString(jsonBadge, "uid")
        badgeType = JSONParser.parseJSONInteger(jsonBadge, "type")
        // A missing "status" or "goal" object becomes an empty JSONObject, so subclasses can read
        // from it without null checks.
        progressStatus = JSONParser.parseJSONObject(jsonBadge, "status") ?: JSONObject()
        progressGoal = JSONParser.parseJSONObject(jsonBadge, "goal") ?: JSONObject()
    }
}
