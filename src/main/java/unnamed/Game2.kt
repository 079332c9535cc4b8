/*
 * Gson builds each game record through the no-argument constructor, so every property starts at
 * its declared default, and then sets each key found in the JSON by reflection; a key that is
 * absent leaves its default in place. equals, hashCode and toString walk all fifty-five properties
 * in the same order. Because equals and hashCode agree on every property, instances can be used as
 * set members or map keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Data model read from JSON; each property's wire key is the short name in its SerializedName
 * annotation, so renaming a property does not change the key it is read from.
 */
class Game2 
{
    // Non-null, with a default of 0.0 when the key is absent.
    @SerializedName("um") val unitMultiplier: Double = 0.toDouble()
    // Primitive Int properties default to 0, so a zero here cannot be told apart from a key the
    // JSON left out.
    @SerializedName("cgxp") val gameXp: Int = 0
    // Nullable, so a missing key (null) stays distinct from an explicit false; hashCode counts
    // null as 0 for every nullable property.
    @SerializedName("na") val isNewArrival: Boolean? = null
    @SerializedName("rt") val rating: Double? = null
    @SerializedName("kp") val keepPlayingState: Int? = null
    @SerializedName("fpts") val fpts: Long? = null
    // Non-null strings default to empty when the key is absent; these four identifiers and the
    // title come first in equals, hashCode and toString.
    @SerializedName("oid") val offerId: String = ""
    // Lists compare and hash through List.equals and List.hashCode, so two records match only if
    // they hold equal strings in the same order, and a null list never matches an empty one.
    @SerializedName("imgList") val otherImageList: List<String>? = null
    @SerializedName("tgxp") val gameXpForLevel: Int = 0
    @SerializedName("cr") val coolRank: Double? = null
    @SerializedName("dw") val discoverState: Int? = null
    @SerializedName("lpl") val lpl: Long? = null
    @SerializedName("pid") val packageId: String = ""
    @SerializedName("liveOpEventIds") val liveOpsEventIds: List<String>? = null
    @SerializedName("clv") val gameLevel: Int = 0
    @SerializedName("mlr") val mlRank: Double? = null
    @SerializedName("rtc") val ratingCount: Int? = null
    @SerializedName("uts") val unlockTime: Long? = null
    @SerializedName("nid") val networkId: String = ""
    @SerializedName("rev") val revenue: Double? = null
    @SerializedName("sta") val converted: Int? = null
    @SerializedName("gcgts") val latestMessage: Long? = null
    @SerializedName("camp_id") val campaignId: String = ""
    @SerializedName("nlu") val unitsRewardedAtLevelUp: Double? = null
    @SerializedName("e_ver") val economyVersion: Int? = null
    @SerializedName("userLastSaw") val userLastSaw: Long? = null
    @SerializedName("tit") val title: String = ""
    @SerializedName("pxpm") val pxpMultiplier: Double? = null
    @SerializedName("mglv") val maxGameLevel: Int? = null
    @SerializedName("comingSoonUnlock") val comingSoonUnlock: Long? = null
    @SerializedName("vurl") val videoUrl: String? = null
    @SerializedName("list_points_orig") val blackPantherScore: Double? = null
    @SerializedName("fe") val frontEnd: Int? = null
    @SerializedName("full_img") val landscapeImageUrl: String? = null
    @SerializedName("minChatLevel") val minChatLevel: Int? = null
    @SerializedName("tgimg_h") val landscapeImageOldUrl: String? = null
    @SerializedName("ud") val unitsDropped: Int? = null
    @SerializedName("pinurlw") val pinImageWideUrl: String? = null
    @SerializedName("badge") val badgesStatus: Int? = null
    @SerializedName("pinurl") val pinImageUrl: String? = null
    @SerializedName("bcount") val numBadges: Int? = null
    @SerializedName("lport_img") val portraitImageLargeUrl: String? = null
    @SerializedName("ccount") val numCompleted: Int? = null
    @SerializedName("port_img") val portraitImgUrl: String? = null
    @SerializedName("achievements") val achievementsStatus: Int? = null
    @SerializedName("url_img") val squareImageUrl: String? = null
    @SerializedName("lu") val loyaltyStatus: Int? = null
    @SerializedName("des") val description: String? = null
    @SerializedName("cat") val category: String? = null
    @SerializedName("tcat") val categoryInEnglish: String? = null
    @SerializedName("app_link") val appLink: String? = null
    @SerializedName("trk") val appURL: String? = null
    @SerializedName("imp_trk") val impressionUrl: String? = null
    @SerializedName("bupdated") val badgeUpdated: String? = null
    @SerializedName("tz") val timezone: String? = null

    // Folds each property into a running value with result = 31 * result + h, where h is 0 for a
    // null, in the same order equals checks them. Example: if result is 2 before gameXp and gameXp
    // is 5, that step gives 31 * 2 + 5 = 67. Int overflow wraps silently, which does not matter
    // for a hash.
    override fun hashCode(): Int {
        // Seeded from offerId rather than a constant, so offerId's hash is multiplied by 31 once
        // for each of the fifty-four later steps.
        var result = offerId.hashCode()
        result = 31 * result + packageId.hashCode()
        result = 31 * result + networkId.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + title.hashCode()
        // Double.hashCode works from the bit pattern, so 0.0 and -0.0 hash differently; equals
        // also keeps them apart, so the two methods stay consistent.
        result = 31 * result + unitMultiplier.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (landscapeImageUrl?.hashCode() ?: 0)
        result = 31 * result + (landscapeImageOldUrl?.hashCode() ?: 0)
        // Plain Int properties are added as their own value, which is what Int.hashCode returns
        // anyway.
        result = 31 * result + gameXp
        result = 31 * result + gameXpForLevel
        result = 31 * result + gameLevel
        result = 31 * result + (pinImageWideUrl?.hashCode() ?: 0)
        result = 31 * result + (pinImageUrl?.hashCode() ?: 0)
        result = 31 * result + (portraitImageLargeUrl?.hashCode() ?: 0)
        result = 31 * result + (portraitImgUrl?.hashCode() ?: 0)
        result = 31 * result + (squareImageUrl?.hashCode() ?: 0)
        // A null list adds 0, while an empty list adds 1, the List hash of no elements, so the two
        // hash differently.
        result = 31 * result + (otherImageList?.hashCode() ?: 0)
        result = 31 * result + (keepPlayingState?.hashCode() ?: 0)
        result = 31 * result + (discoverState?.hashCode() ?: 0)
        result = 31 * result + (liveOpsEventIds?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (ratingCount?.hashCode() ?: 0)
        result = 31 * result + (coolRank?.hashCode() ?: 0)
        result = 31 * result + (mlRank?.hashCode() ?: 0)
        result = 31 * result + (converted?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (categoryInEnglish?.hashCode() ?: 0)
        result = 31 * result + (revenue?.hashCode() ?: 0)
        result = 31 * result + (isNewArrival?.hashCode() ?: 0)
        result = 31 * result + (appLink?.hashCode() ?: 0)
        result = 31 * result + (economyVersion?.hashCode() ?: 0)
        result = 31 * result + (unitsRewardedAtLevelUp?.hashCode() ?: 0)
        result = 31 * result + (maxGameLevel?.hashCode() ?: 0)
        result = 31 * result + (fpts?.hashCode() ?: 0)
        result = 31 * result + (lpl?.hashCode() ?: 0)
        result = 31 * result + (pxpMultiplier?.hashCode() ?: 0)
        result = 31 * result + (appURL?.hashCode() ?: 0)
        result = 31 * result + (impressionUrl?.hashCode() ?: 0)
        result = 31 * result + (frontEnd?.hashCode() ?: 0)
        result = 31 * result + (unlockTime?.hashCode() ?: 0)
        result = 31 * result + (latestMessage?.hashCode() ?: 0)
        result = 31 * result + (userLastSaw?.hashCode() ?: 0)
        result = 31 * result + (minChatLevel?.hashCode() ?: 0)
        result = 31 * result + (comingSoonUnlock?.hashCode() ?: 0)
        result = 31 * result + (unitsDropped?.hashCode() ?: 0)
        result = 31 * result + (badgesStatus?.hashCode() ?: 0)
        result = 31 * result + (numBadges?.hashCode() ?: 0)
        result = 31 * result + (numCompleted?.hashCode() ?: 0)
        result = 31 * result + (badgeUpdated?.hashCode() ?: 0)
        result = 31 * result + (achievementsStatus?.hashCode() ?: 0)
        result = 31 * result + (loyaltyStatus?.hashCode() ?: 0)
        result = 31 * result + (blackPantherScore?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        return result
    }

    // Builds a one-line dump of every property, in the same order as equals and hashCode. Null
    // values print as null, and lists print through their own toString. The text starts with the
    // literal prefix Game(, so searches in logs should look for that prefix.
    override fun toString(): String {
        // buildString gathers the pieces in a single StringBuilder and returns its content, so no
        // intermediate string is made for each piece.
        return buildString {
            append("Game(offerId=")
            append(offerId)
            append(", packageId=")
            append(packageId)
            append(", networkId=")
            append(networkId)
            append(", campaignId=")
            append(campaignId)
            append(", title=")
            append(title)
            append(", unitMultiplier=")
            append(unitMultiplier)
            append(", videoUrl=")
            append(videoUrl)
            append(", landscapeImageUrl=")
            append(landscapeImageUrl)
            append(", landscapeImageOldUrl=")
            append(landscapeImageOldUrl)
            append(", gameXp=")
            append(gameXp)
            append(", gameXpForLevel=")
            append(gameXpForLevel)
            append(", gameLevel=")
            append(gameLevel)
            append(", pinImageWideUrl=")
            append(pinImageWideUrl)
            append(", pinImageUrl=")
            append(pinImageUrl)
            append(", portraitImageLargeUrl=")
            append(portraitImageLargeUrl)
            append(", portraitImgUrl=")
            append(portraitImgUrl)
            append(", squareImageUrl=")
            append(squareImageUrl)
            append(", otherImageList=")
            append(otherImageList)
            append(", keepPlayingState=")
            append(keepPlayingState)
            append(", discoverState=")
            append(discoverState)
            append(", liveOpsEventIds=")
            append(liveOpsEventIds)
            append(", description=")
            append(description)
            append(", rating=")
            append(rating)
            append(", ratingCount=")
            append(ratingCount)
            append(", coolRank=")
            append(coolRank)
            append(", mlRank=")
            append(mlRank)
            append(", converted=")
            append(converted)
            append(", category=")
            append(category)
            append(", categoryInEnglish=")
            append(categoryInEnglish)
            append(", revenue=")
            append(revenue)
            append(", isNewArrival=")
            append(isNewArrival)
            append(", appLink=")
            append(appLink)
            append(", economyVersion=")
            append(economyVersion)
            append(", unitsRewardedAtLevelUp=")
            append(unitsRewardedAtLevelUp)
            append(", maxGameLevel=")
            append(maxGameLevel)
            append(", fpts=")
            append(fpts)
            append(", lpl=")
            append(lpl)
            append(", pxpMultiplier=")
            append(pxpMultiplier)
            append(", appURL=")
            append(appURL)
            append(", impressionUrl=")
            append(impressionUrl)
            append(", frontEnd=")
            append(frontEnd)
            append(", unlockTime=")
            append(unlockTime)
            append(", latestMessage=")
            append(latestMessage)
            append(", userLastSaw=")
            append(userLastSaw)
            append(", minChatLevel=")
            append(minChatLevel)
            append(", comingSoonUnlock=")
            append(comingSoonUnlock)
            append(", unitsDropped=")
            append(unitsDropped)
            append(", badgesStatus=")
            append(badgesStatus)
            append(", numBadges=")
            append(numBadges)
            append(", numCompleted=")
            append(numCompleted)
            append(", badgeUpdated=")
            append(badgeUpdated)
            append(", achievementsStatus=")
            append(achievementsStatus)
            append(", loyaltyStatus=")
            append(loyaltyStatus)
            append(", blackPantherScore=")
            append(blackPantherScore)
            append(", timezone=")
            append(timezone)
            append(")")
        }
    }

    // Compares property by property and returns false at the first mismatch. The identity check
    // settles a comparison with itself at once, and the type check rejects null and any value that
    // is not a Game2 before any property is read.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Game2) return false

        // The cheap string checks on the identifiers run first, so records with different
        // identifiers are rejected before the optional fields are read.
        if (offerId != other.offerId) return false
        if (packageId != other.packageId) return false
        if (networkId != other.networkId) return false
        if (campaignId != other.campaignId) return false
        if (title != other.title) return false
        // Uses compareTo instead of == so that NaN equals NaN and 0.0 differs from -0.0, the same
        // split Double.hashCode makes; with ==, a record holding NaN would not equal its own copy.
        if (unitMultiplier.compareTo(other.unitMultiplier) != 0) return false
        if (videoUrl != other.videoUrl) return false
        if (landscapeImageUrl != other.landscapeImageUrl) return false
        if (landscapeImageOldUrl != other.landscapeImageOldUrl) return false
        if (gameXp != other.gameXp) return false
        if (gameXpForLevel != other.gameXpForLevel) return false
        if (gameLevel != other.gameLevel) return false
        if (pinImageWideUrl != other.pinImageWideUrl) return false
        if (pinImageUrl != other.pinImageUrl) return false
        if (portraitImageLargeUrl != other.portraitImageLargeUrl) return false
        if (portraitImgUrl != other.portraitImgUrl) return false
        if (squareImageUrl != other.squareImageUrl) return false
        if (otherImageList != other.otherImageList) return false
        if (keepPlayingState != other.keepPlayingState) return false
        if (discoverState != other.discoverState) return false
        if (liveOpsEventIds != other.liveOpsEventIds) return false
        if (description != other.description) return false
        // The cast to Any? makes == call Double.equals instead of the IEEE comparison Kotlin
        // applies to a value statically typed Double?. Then NaN matches NaN and -0.0 does not
        // match 0.0, which agrees with rating?.hashCode(). The same cast is used on every nullable
        // Double property below.
        if ((rating as Any?) != other.rating) return false
        if (ratingCount != other.ratingCount) return false
        if ((coolRank as Any?) != other.coolRank) return false
        if ((mlRank as Any?) != other.mlRank) return false
        if (converted != other.converted) return false
        if (category != other.category) return false
        if (categoryInEnglish != other.categoryInEnglish) return false
        if ((revenue as Any?) != other.revenue) return false
        if (isNewArrival != other.isNewArrival) return false
        if (appLink != other.appLink) return false
        if (economyVersion != other.economyVersion) return false
        if ((unitsRewardedAtLevelUp as Any?) != other.unitsRewardedAtLevelUp) return false
        if (maxGameLevel != other.maxGameLevel) return false
        if (fpts != other.fpts) return false
        if (lpl != other.lpl) return false
        if ((pxpMultiplier as Any?) != other.pxpMultiplier) return false
        if (appURL != other.appURL) return false
        if (impressionUrl != other.impressionUrl) return false
        if (frontEnd != other.frontEnd) return false
        if (unlockTime != other.unlockTime) return false
        if (latestMessage != other.latestMessage) return false
        if (userLastSaw != other.userLastSaw) return false
        if (minChatLevel != other.minChatLevel) return false
        if (comingSoonUnlock != other.comingSoonUnlock) return false
        if (unitsDropped != other.unitsDropped) return false
        if (badgesStatus != other.badgesStatus) return false
        if (numBadges != other.numBadges) return false
        if (numCompleted != other.numCompleted) return false
        if (badgeUpdated != other.badgeUpdated) return false
        if (achievementsStatus != other.achievementsStatus) return false
        if (loyaltyStatus != other.loyaltyStatus) return false
        if ((blackPantherScore as Any?) != other.blackPantherScore) return false
        if (timezone != other.timezone) return false

        // Reached only when all properties match, so equal records also give equal hashCode
        // values.
        return true
    }
}
