/*
 * Builds a user model from a server JSON object, copying each key into a mutable property and
 * falling back to a default when the key is missing, unreadable or the object is null. All parsing
 * runs in the init block, so the primary constructor fills every field in one step. The no-arg
 * constructor reuses that path with null and then clears username, email and bday. Derived getters
 * choose a display name and test the privacy setting. The time helpers compare firstPlayed with
 * the current clock in milliseconds, so their results change from call to call.
 */
package com.brinetia.common.model.models.user

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.JsonUtils
import com.brinetia.common.extension.secondsInMillis

open class BaseUser(json: JSONObject?) {

        var isMe: Boolean? = null
        var rewardEmail: String? = null
        @JvmField var bday: JSONObject? = null
        @JvmField var age: Int
        @JvmField var uid: String
        var refType: String? = null
        var refCampaign: String? = null
        var refChannel: String? = null
        var refExtra: String? = null
        var refGroup: Int? = null
        var refID: String? = null
        var refLink: String? = null
        var blocked: Boolean
        var privacy: String
        @JvmField var credits: Int
    var countries: JSONArray? = null
    @JvmField var totalTime: Long
    @JvmField var totalGXP: Int
    @JvmField var totalGames: Int
    @JvmField var highestLevel: Int
    @JvmField var totalUnits: Int
    var inviteEventType: String
    var rid: String
    @JvmField var username: String? = null
    var email: String? = null
    var ref: String
    var fcm: String
    var lctr: String
    var isDev: Boolean
    var isGuest: Boolean
    var timezone: Long
    var firstName: String
    var lastName: String
    var firstPlayed: Long
    @JvmField var pxp: Int
    @JvmField var pxpForLevel: Int
    var gxpBonusRate: Int
    var unitsForLevel: Int
    @JvmField var playerLevel: Int
    var hardCap: Int
    var economyVersion: Int
    @JvmField var totalPXP: Int
    var ltv: Int
    var ltc: Int
    @JvmField var avatarUrl: String
    @JvmField var gender: Int
    var inviteEventValue: Int
    var referrerUnitsNum: Int
    var referreeUnitsNum: Int
    var referralsRedeemed: Int
    var shareUnits: Int
    var abGroup: Int
    var anon: Boolean
    var optOut: Boolean? = null
    @JvmField var consentToTerms: Boolean
    @JvmField var parentalConsent: Boolean
    @JvmField var consentVersion: Int
    var needsEmailValidation: Boolean
    var invalidEmail: Boolean
    var desc: String
    var lsn: Long
    var lpgn: String
    var lpg: String
    @JvmField var profileBan: Long
    @JvmField var socialBan: Long
    var newsletterBonus: Boolean
    var nfg: Int
    var nfr: Int
    var localFollowsUser: Boolean
    var userFollowsLocal: Boolean
    var followStamp: Long
    var numBadges: Int
    var numCompleted: Int
    @JvmField var gems: Int
    var totalEarnedGems: Int
    var loyaltyLevel: String
    var hideLoyaltyStatus: Boolean
    /** Set by the server for accounts whose support requests are restricted (the More tab's support row). */
    var isSupportRestricted: Boolean

    /**
     * Each assignment reads json on its own and none depends on another property, so their order
     * can change freely.
     */
    init {
        uid = JsonUtils.getStringOrEmpty(json, "uid")
        blocked = JsonUtils.optBoolean("blocked", json)
        privacy = JsonUtils.getStringOrEmpty(json, "privacy")
        credits = JsonUtils.optInt(0, "credits", json)
        countries = JsonUtils.getJsonArray("countries", json)
        totalTime = JsonUtils.optLong(0, "ttime", json)
        totalGXP = JsonUtils.optInt(0, "tgxp", json)
        totalGames = JsonUtils.optInt(0, "tgp", json)
        highestLevel = JsonUtils.optInt(0, "hgl", json)
        totalUnits = JsonUtils.optInt(0, "tue", json)
        bday = JsonUtils.optJsonObject("bd", json)
        age = JsonUtils.optInt(0, "age", json)
        inviteEventType = JsonUtils.getStringOrEmpty(json, "inviteEventType")
        rid = JsonUtils.getStringOrEmpty(json, "rid")
        email = JsonUtils.getStringOrEmpty(json, "email")
        rewardEmail = JsonUtils.getStringOrEmpty(json, "hyperwalletEmail")
        ref = JsonUtils.getStringOrEmpty(json, "ref")
        fcm = JsonUtils.getStringOrEmpty(json, "fcm")
        lctr = JsonUtils.getStringOrEmpty(json, "country")
        isDev = JsonUtils.optBoolean("isdev", json)
        isGuest = JsonUtils.optBoolean("guest", json)
        timezone = JsonUtils.optLong(0, "ltz", json)
        username = JsonUtils.getStringOrEmpty(json, "uname")
        firstName = JsonUtils.getStringOrEmpty(json, "fname")
        lastName = JsonUtils.getStringOrEmpty(json, "lname")
        firstPlayed = JsonUtils.optLong(0, "fpts", json)
        pxp = JsonUtils.optInt(0, "pxp", json)
        pxpForLevel = JsonUtils.optInt(0, "pxpfl", json)
        gxpBonusRate = JsonUtils.optInt(0, "gxpbr", json)
        unitsForLevel = JsonUtils.optInt(0, "ufl", json)
        playerLevel = JsonUtils.optInt(0, "plv", json)
        hardCap = JsonUtils.optInt(0, "hc", json)
        economyVersion = JsonUtils.optInt(0, "e_ver", json)
        totalPXP = JsonUtils.optInt(0, "tpxp", json)
        ltv = JsonUtils.optInt(0, "ltv", json)
        ltc = JsonUtils.optInt(0, "ltc", json)
        val avatarUrl = JsonUtils.getStringValue("av", json)
        // The literal text "null" is turned into an empty string, so callers only need to test for
        // emptiness.
        this.avatarUrl = if (avatarUrl == "null") "" else avatarUrl
        // Stored shifted by one; a missing or unreadable value ends up as 0
        gender = try {
            (json?.getInt("gn") ?: -1) + 1
        } catch (ignored: JSONException) {
            0
        }
        inviteEventValue = JsonUtils.optInt(0, "inviteEventValue", json)
        referrerUnitsNum = JsonUtils.optInt(0, "rrunits", json)
        referreeUnitsNum = JsonUtils.optInt(0, "reunits", json)
        referralsRedeemed = JsonUtils.optInt(0, "r_count", json)
        shareUnits = JsonUtils.optInt(0, "share", json)
        abGroup = JsonUtils.optInt(0, "abt", json)
        anon = JsonUtils.optBoolean("anon", json)
        optOut = JsonUtils.optBoolean("optout", json)
        // Any string reading of uc other than "false" counts as consent; otherwise a strict
        // getBoolean decides, and a missing or non-boolean uc gives false.
        consentToTerms = if (JsonUtils.getStringOrDefault(json, "uc", "false") == "false") {
            val uc = try {
                json?.getBoolean("uc") ?: false
            } catch (ignored: JSONException) {
                false
            }
            if (!uc) false else true
        } else {
            true
        }

        // A missing or non-boolean pc throws JSONException, which is caught and turned into false,
        // as is a null json.
        parentalConsent = try {
            json?.getBoolean("pc") ?: false
        } catch (ignored: JSONException) {
            false
        }
        consentVersion = JsonUtils.optInt(0, "ppr", json)
        // Only the exact value 1 means validation is needed; a missing key reads as 0, giving
        // false.
        needsEmailValidation = JsonUtils.optInt(0, "val", json) == EMAIL_VALIDATION_REQUIRED
        invalidEmail = JsonUtils.optBoolean("eb", json)
        desc = JsonUtils.getStringOrEmpty(json, "desc")
        lsn = JsonUtils.optLong(0, "lsn", json)
        lpgn = JsonUtils.getStringOrEmpty(json, "lpgn")
        lpg = JsonUtils.getStringOrEmpty(json, "lpg")
        profileBan = JsonUtils.optLong(0, "pbts", json)
        socialBan = JsonUtils.optLong(0, "sbts", json)
        newsletterBonus = JsonUtils.optBoolean("news", json)
        nfg = JsonUtils.optInt(0, "nfg", json)
        nfr = JsonUtils.optInt(0, "nfr", json)
        localFollowsUser = JsonUtils.optBoolean("user_follows_other", json)
        userFollowsLocal = JsonUtils.optBoolean("other_follows_user", json)
        followStamp = JsonUtils.optLong(0, "ts", json)
        // Unlike the other counters, these default to -1, so a missing count can be told apart
        // from a real zero.
        numBadges = JsonUtils.optInt(-1, "b_count", json)
        numCompleted = JsonUtils.optInt(-1, "c_count", json)
        gems = JsonUtils.optInt(0, "gems", json)
        totalEarnedGems = JsonUtils.optInt(0, "tge", json)
        loyaltyLevel = JsonUtils.getStringOrEmpty(json, "loyalty")
        hideLoyaltyStatus = JsonUtils.optBoolean("hide_lf", json)
        isSupportRestricted = JsonUtils.optBoolean("support_restricted", json)
    }

    /**
     * The null json drives every field to its fallback; the three nullable fields are then set to
     * null explicitly, whatever the parsing left in them.
     */
    constructor() : this(null) {
        username = null
        email = null
        bday = null
    }

    /**
     * Prefers a non-empty username, then a non-empty firstName, and otherwise returns an empty
     * string; firstName is used only when username is null or empty.
     */
    val displayName: String
        get() {
            var displayName = ""
            if (username.isNullOrEmpty() && firstName.isNotEmpty()) {
                displayName = firstName
            } else if(!username.isNullOrEmpty()){
                username?.let {
                    displayName = it
                }
            }
            return displayName
        }

    val displayNameUpperCase: String
        get() = displayName.uppercase(Locale.getDefault())

    val isPrivacyOnlyMe: Boolean
        get() = PRIVACY_ONLY_ME == privacy

    /**
     * A positive server-supplied age wins; otherwise the age is computed from the bday fields y, m
     * and d, and 0 is returned when it cannot be.
     */
    fun calculateAge(): Int {
        if (age > 0) return age
        if (bday == null) return 0 // No bday
        val userYear = JsonUtils.optInt(0, "y", bday)
        val userMonth = JsonUtils.optInt(0, "m", bday)
        val userDay = JsonUtils.optInt(0, "d", bday)
        // A missing month (0) is not rejected; since currentMonth is at least 1, such a birthday
        // always counts as already passed this year.
        if (userYear == 0 || userDay == 0) return 0

        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so 1 is added to compare it with the one-based m from
        // bday.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        var age = currentYear - userYear //User turned another year, but not sure yet happened this year

        //If (user's bday) is a later month, or (same month but day is later)
        if ((userMonth >= currentMonth && (userMonth != currentMonth || userDay > currentDay))) //Nice, age for sure one less
        // The birthday is still ahead when its month is later, or when it is the same month with a
        // later day. For example, birthday month 6 day 15 on month 6 day 10 with a year difference
        // of 24 gives 23.
        age--
        return age
    }

    /**
     * A negative result means the wait has already passed; waitTime is in seconds.
     */
    fun remainingMillisAfterFirstPlayed(waitTime: Int): Long {
        // firstPlayed must be epoch milliseconds, since it is combined with timeInMillis. For
        // example, with waitTime 60 the result is firstPlayed + 60000 minus now.
        return firstPlayed + waitTime.secondsInMillis() - Calendar.getInstance().timeInMillis
    }

    fun hoursSinceFirstPlayed(): Int {
        val currentTime = Calendar.getInstance().timeInMillis
        val millis = currentTime - firstPlayed
        // toHours truncates toward zero, so 119 minutes gives 1. A firstPlayed of 0 yields hours
        // since the epoch, which can overflow Int in the conversion.
        return TimeUnit.MILLISECONDS.toHours(millis).toInt()
    }

    fun isFirstPlayedDaysAgo(timeDifference: Long): Boolean {
        // timeDifference shifts the elapsed time before it is turned into whole days.
        val diff = Calendar.getInstance().timeInMillis - firstPlayed + timeDifference
        // True only when the shifted gap truncates to exactly one day. For example, 30 hours gives
        // 1 and true, while 48 hours gives 2 and false.
        return TimeUnit.MILLISECONDS.toDays(diff).toInt() == 1
    }

    companion object {
        const val FEMALE = 1
        const val MALE = 0
        const val OTHER = 2
        private const val EMAIL_VALIDATION_REQUIRED = 1
        private const val AGE_OF_NO_PARENT_CONSENT_NEEDED = 16
        /**
         * Possible privacy values; isPrivacyOnlyMe compares against PRIVACY_ONLY_ME.
         */
        const val PRIVACY_PUBLIC = "public"
        const val PRIVACY_ONLY_ME = "onlyMe"
    }
}
