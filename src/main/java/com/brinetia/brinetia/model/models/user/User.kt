/*
 * Builds the app's user from server JSON through BaseUser, and every constructor ends up in the
 * JSON one. When test mode is off it copies attribution from UserManager's local user if the uids
 * match, and it always passes the "sb_items" array to SocialBonusManager. The other constructors
 * start from an empty JSON object and only then set fields, so those side effects run before their
 * own assignments. Helper checks combine OnboardingScreenSelector flags with user fields to decide
 * whether onboarding, consent or parental consent is still needed. Equality and hashing cover the
 * same long list of fields.
 */
package com.brinetia.brinetia.model.models.user

import android.content.Context
import android.webkit.WebSettings
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.bonus.SocialBonusManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import java.util.Calendar
import java.util.Objects
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureParam
import org.json.JSONObject

/**
 * App instance of the user which the client interacts with on a day to day basis.
 * Refer to `BaseUser` for the server object it draws data from.
 */
open class User : BaseUser, PaginatedItem {

    /**
     * @param jsonUser - User object from parsing json
     * Attribution is copied from the matching local user unless test mode is enabled
     */
    constructor(jsonUser: JSONObject) : super(jsonUser) {

        // testMode is read from the companion object when each user is built, so setting it only
        // affects users created afterwards.
        if (!testMode) {
            val localUser = UserManager.localUser
            // uid is whatever BaseUser parsed from jsonUser. For the two secondary constructors
            // that is the value parsed from an empty object, because they assign uid only after
            // this body has run.
            if (localUser != null && localUser.uid == uid) {
                UserAttribution.copyAttribution(this, localUser)
            }
        }

        // Runs for every User, EmptyUser included, because both secondary constructors delegate to
        // this one.
        SocialBonusManager.parseBonuses(JSONParser.parseJSONArray(jsonUser, "sb_items"))
    }

    // Create a blank new user. Should not be modified externally.
    constructor() : this(JSONObject()) {
        // These fields are cleared after the JSON constructor and its side effects have already
        // run.
        username = null
        email = null
        bday = null
    }

    // Creates a blank new user and copies all values from a base user.
    constructor(baseUser: BaseUser) : this(JSONObject()) {
        // The copy happens after delegation to the JSON constructor, so the attribution check
        // above never sees baseUser's uid.
        username = baseUser.username
        email = baseUser.email
        bday = baseUser.bday

        blocked = baseUser.blocked
        uid = baseUser.uid

        blocked = baseUser.blocked
        privacy = baseUser.privacy
        credits = baseUser.credits
        countries = baseUser.countries
        totalTime = baseUser.totalTime
        totalGXP = baseUser.totalGXP
        totalGames = baseUser.totalGames
        highestLevel = baseUser.highestLevel
        totalUnits = baseUser.totalUnits
        bday = baseUser.bday
        // age is set to 0 rather than taken from baseUser. ageFromBirthday works it out again from
        // bday when needed.
        age = 0

        rid = baseUser.rid
        email = baseUser.email
        ref = baseUser.ref
        fcm = baseUser.fcm
        lctr = baseUser.lctr
        isDev = baseUser.isDev
        isGuest = baseUser.isGuest
        timezone = baseUser.timezone
        isMe = baseUser.isMe
        username = baseUser.username
        firstName = baseUser.firstName
        lastName = baseUser.lastName
        firstPlayed = baseUser.firstPlayed
        pxp = baseUser.pxp
        pxpForLevel = baseUser.pxpForLevel
        gxpBonusRate = baseUser.gxpBonusRate
        unitsForLevel = baseUser.unitsForLevel
        playerLevel = baseUser.playerLevel
        hardCap = baseUser.hardCap
        economyVersion = baseUser.economyVersion
        totalPXP = baseUser.totalPXP
        ltv = baseUser.ltv
        ltc = baseUser.ltc
        avatarUrl = baseUser.avatarUrl
        gender = baseUser.gender
        inviteEventType = baseUser.inviteEventType
        inviteEventValue = baseUser.inviteEventValue
        referrerUnitsNum = baseUser.referrerUnitsNum
        referreeUnitsNum = baseUser.referreeUnitsNum
        referralsRedeemed = baseUser.referralsRedeemed
        shareUnits = baseUser.shareUnits
        refID = baseUser.refID
        refChannel = baseUser.refChannel
        refLink = baseUser.refLink
        refCampaign = baseUser.refCampaign
        refType = baseUser.refType
        refGroup = baseUser.refGroup
        refExtra = baseUser.refExtra
        abGroup = baseUser.abGroup
        anon = baseUser.anon
        optOut = baseUser.optOut
        consentToTerms = baseUser.consentToTerms
        parentalConsent = baseUser.parentalConsent
        consentVersion = baseUser.consentVersion
        needsEmailValidation = baseUser.needsEmailValidation
        invalidEmail = baseUser.invalidEmail
        desc = baseUser.desc
        lsn = baseUser.lsn
        lpgn = baseUser.lpgn
        lpg = baseUser.lpg
        profileBan = baseUser.profileBan
        socialBan = baseUser.socialBan
        newsletterBonus = baseUser.newsletterBonus
        nfg = baseUser.nfg
        nfr = baseUser.nfr
        localFollowsUser = baseUser.localFollowsUser
        userFollowsLocal = baseUser.userFollowsLocal
        followStamp = baseUser.followStamp
        numBadges = baseUser.numBadges
        numCompleted = baseUser.numCompleted

        gems = baseUser.gems
        totalEarnedGems = baseUser.totalEarnedGems

        loyaltyLevel = baseUser.loyaltyLevel
        hideLoyaltyStatus = baseUser.hideLoyaltyStatus
    }

    /**
     * A stored 0 means unset. For example, referrerUnitsNum 0 gives 100, while 30 gives 30.
     */
    fun getBaseInviterUnits(): Int {
        return if (referrerUnitsNum == 0) DEFAULT_PAYOUT_INVITER else referrerUnitsNum
    }

    /**
     * Same rule as the inviter payout: 0 gives 50, and any other value is returned as stored.
     */
    fun getBaseInviteeUnits(): Int {
        return if (referreeUnitsNum == 0) DEFAULT_PAYOUT_INVITEE else referreeUnitsNum
    }

    /**
     * 0 falls back to REFERRAL_DEFAULT_PAYOUT_LEVEL, so an inviteEventValue of 0 yields level 2.
     */
    fun getInviteLevel(): Int {
        return if (inviteEventValue == 0) REFERRAL_DEFAULT_PAYOUT_LEVEL else inviteEventValue
    }

    fun avatarExists(context: Context): Boolean {
        val screenSelector = OnboardingScreenSelector(context)
        // True when the avatar step is turned off, or when avatarUrl holds any text at all.
        return !screenSelector.isAvatarEnabled() || (avatarUrl.isNotEmpty())
    }

    fun birthdayGenderExist(context: Context): Boolean {
        val screenSelector = OnboardingScreenSelector(context)

        // This flag is true when the demographics step is turned off, and that alone makes the
        // whole check pass.
        val demographics = !screenSelector.isDemographicsEnabled()
        // bday is a JSON object, and length() counts its keys. A null bday or an empty object
        // therefore counts as missing.
        val bdayValid = (bday?.length() ?: 0) > 0
        val genderSet = gender != 0

        // When demographics are on, both parts must hold. For example, gender 2 with an empty bday
        // object returns false.
        return demographics || (genderSet && bdayValid)
    }

    fun needsToConsent(context: Context): Boolean {
        // Returns false once consentToTerms is set. Otherwise the answer depends on
        // requireExplicitConsent, which subclasses may override.
        return !consentToTerms && requireExplicitConsent(context)
    }

    /**
     * In User this always requires explicit consent, so needsToConsent reduces to !consentToTerms.
     */
    open fun requireExplicitConsent(context: Context): Boolean {
        return true
    }

    fun isProfileComplete(context: Context) : Boolean {
        // Each of the three checks creates its own OnboardingScreenSelector from the same context.
        return avatarExists(context) && birthdayGenderExist(context) && !needsToConsent(context)
    }

    /**
     * Users under 16 who must consent explicitly need a parent's consent. A missing or incomplete
     * birthday gives age 0, so such users count as under 16.
     */
    fun requireParentalConsent(context: Context): Boolean = ageFromBirthday() < 16 && requireExplicitConsent(context)

    private fun ageFromBirthday(): Int {
        // A null bday, or a missing year or day, returns 0. A month of 0 is not rejected and
        // counts as earlier than any current month.
        val birthday = bday ?: return 0
        val year = JSONParser.parseJSONInteger(birthday, "y")
        val month = JSONParser.parseJSONInteger(birthday, "m")
        val day = JSONParser.parseJSONInteger(birthday, "d")
        if (year == 0 || day == 0) return 0
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 puts it on a 1 to 12 scale for the comparison
        // below.
        val currentMonth = now.get(Calendar.MONTH) + 1
        // One year less until this year's birthday has come.
        val birthdayPassed = month < currentMonth || (month == currentMonth && day <= now.get(Calendar.DAY_OF_MONTH))
        // For example, someone born in year Y is checked one day before this year's birthday.
        // birthdayPassed is false, so the age is the current year minus Y minus 1.
        return now.get(Calendar.YEAR) - year - (if (birthdayPassed) 0 else 1)
    }

    /**
     * The terms lockdown may apply when the feature lists the user's accepted terms version.
     */
    fun allowAppLockdown(feature: Feature): Boolean =
        feature.getIntegerList(FeatureParam.USER_AGREEMENT_UPDATE_LOCKDOWN_VERSIONS).contains(consentVersion)

    /**
     * Takes the default from PaginatedItem instead of anything BaseUser might define.
     */
    override val isLoader: Boolean get() {
        return super<PaginatedItem>.isLoader
    }

    /**
     * The gender as a campaign targets it; the stored value is shifted by one, so 0 is unknown.
     */
    fun getGenderFromUser(): String = when (gender) {
        1 -> "male"
        2 -> "female"
        3 -> "other"
        else -> "unknown"
    }

    /**
     * Open so that subclasses can use other thresholds.
     */
    open fun isNewishUser(): Boolean {
        // Both must hold. For example, pxp 49 at level 1 qualifies, but pxp 50 or level 2
        // does not.
        return pxp < 50 && playerLevel == 1
    }

    /**
     * The other object only has to be a User, so an EmptyUser can equal a plain User. Fields such
     * as privacy, timezone, isGuest, consentVersion and the invite event values are not compared.
     * Two users that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        return (credits == other.credits
                && isDev == other.isDev
                && firstPlayed == other.firstPlayed
                && pxp == other.pxp
                && pxpForLevel == other.pxpForLevel
                && gxpBonusRate == other.gxpBonusRate
                && unitsForLevel == other.unitsForLevel
                && playerLevel == other.playerLevel
                && hardCap == other.hardCap
                && economyVersion == other.economyVersion
                && totalTime == other.totalTime
                && totalGXP == other.totalGXP
                && totalPXP == other.totalPXP
                && totalGames == other.totalGames
                && highestLevel == other.highestLevel
                && totalUnits == other.totalUnits
                && ltv == other.ltv
                && ltc == other.ltc
                && gender == other.gender
                && referrerUnitsNum == other.referrerUnitsNum
                && referreeUnitsNum == other.referreeUnitsNum
                && shareUnits == other.shareUnits
                && refGroup == other.refGroup
                && abGroup == other.abGroup
                && consentToTerms == other.consentToTerms
                && parentalConsent == other.parentalConsent
                && needsEmailValidation == other.needsEmailValidation
                && invalidEmail == other.invalidEmail
                && nfg == other.nfg
                && nfr == other.nfr
                && lsn == other.lsn
                && anon == other.anon
                && profileBan == other.profileBan
                && socialBan == other.socialBan
                && blocked == other.blocked
                && newsletterBonus == other.newsletterBonus
                && localFollowsUser == other.localFollowsUser
                && userFollowsLocal == other.userFollowsLocal
                && followStamp == other.followStamp
                && numBadges == other.numBadges
                && numCompleted == other.numCompleted
                && hideLoyaltyStatus == other.hideLoyaltyStatus
                && gems == other.gems
                && totalEarnedGems == other.totalEarnedGems
                && uid == other.uid
                && rid == other.rid
                && email == other.email
                && ref == other.ref
                && fcm == other.fcm
                && countries == other.countries
                && username == other.username
                && firstName == other.firstName
                && lastName == other.lastName
                && avatarUrl == other.avatarUrl
                && bday == other.bday
                && refType == other.refType
                && optOut == other.optOut
                && desc == other.desc
                && lpgn == other.lpgn
                && lpg == other.lpg
                && loyaltyLevel == other.loyaltyLevel)
    }

    /**
     * Hashes the same fields that equals compares, so equal users give equal hashes. A field added
     * to one method must be added to the other.
     */
    override fun hashCode(): Int {
        return Objects.hash(uid, credits, rid, email, ref, fcm, countries, isDev, username, firstName, lastName, firstPlayed, pxp, pxpForLevel, gxpBonusRate, unitsForLevel, playerLevel, hardCap, economyVersion, totalTime, totalGXP, totalPXP, totalGames, highestLevel, totalUnits, ltv, ltc, avatarUrl, bday, gender, referrerUnitsNum, referreeUnitsNum, shareUnits, refType, refGroup, abGroup, optOut, consentToTerms, parentalConsent, needsEmailValidation, invalidEmail, nfg, nfr, desc, lsn, lpgn, lpg, anon, profileBan, socialBan, blocked, newsletterBonus, localFollowsUser, userFollowsLocal, followStamp, numBadges, numCompleted, loyaltyLevel, hideLoyaltyStatus, gems, totalEarnedGems)
    }


    /**
     * As an inner class, each EmptyUser keeps a reference to the User that created it and can only
     * be built through one. Building it runs the JSON constructor, with the attribution check and
     * bonus parsing. type is a mutable marker set by the caller.
     */
    inner class EmptyUser constructor(var type: Int) : User(JSONObject())

    companion object {
        /**
         * Invite level used when the user has no invite event value set.
         */
        const val REFERRAL_DEFAULT_PAYOUT_LEVEL = 2
        /**
         * Inviter payout used by getBaseInviterUnits when referrerUnitsNum is 0.
         */
        private const val DEFAULT_PAYOUT_INVITER = 100
        /**
         * Invitee payout used by getBaseInviteeUnits when referreeUnitsNum is 0.
         */
        private const val DEFAULT_PAYOUT_INVITEE = 50

        // TEST AREA below

        /**
         * If enabled, newly created users skip copying attribution from the local user.
         */
        var testMode = false

        /**
         * Retrieves a user agent which may be used for web requests.
         * Returns an empty string if it cannot be retrieved.
         */
        @JvmStatic
        fun getUserAgent(context: Context?): String {
            // Any Exception thrown while getting the default agent is caught, and the caller gets
            // the empty string instead.
            try {
                return WebSettings.getDefaultUserAgent(context)
            } catch (exception: Exception) {
                return ""
            }
        }

        @JvmStatic
        val bid: String
            get() = "bid_" + AppManager.uniqueId

        /**
         * Not cached here. Each read returns AppManager's current creation time in milliseconds.
         */
        val bidCreatedAt: Long
            get() = AppManager.uniqueIdCreatedMillis

        /**
         * String values for the privacy setting. BaseUser's privacy field is copied by the
         * BaseUser constructor.
         */
        const val PRIVACY_PUBLIC = "public"
        const val PRIVACY_ONLY_ME = "onlyMe"
    }
}
