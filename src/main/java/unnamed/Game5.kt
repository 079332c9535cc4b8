/*
 * Holds one immutable record of string identifiers, media links, numeric counters, scores and
 * timestamps, all set once through the constructor. As a data class it gets equals, hashCode, copy
 * and componentN functions over every constructor property, so two instances are equal only when
 * all fields match. The only hand-written member is toString, which lists every property in
 * declaration order and prints absent values as null. No validation runs on construction, so empty
 * strings, negative numbers or inconsistent levels are stored exactly as passed.
 */
package unnamed

/**
 * Only offerId, packageId, networkId, unitMultiplier, gxp, gxpForLevel, gameLevel, imgURL and
 * liveOpsEventIds are non-null; every other property accepts null, so readers must handle absence.
 * Both list properties are star-projected, so their element types go unchecked and each element
 * reads as Any?. Adding, removing or reordering a property changes equals, hashCode, copy and
 * componentN numbering, and toString must be edited by hand to match.
 */
data class Game5(
    val offerId: String,
    val packageId: String,
    val networkId: String,
    val campaignId: String?,
    val unitMultiplier: Double,
    val videoURL: String?,
    val fullImg: String?,
    val mixHigh: String?,
    val gxp: Int,
    val gxpForLevel: Int,
    val gameLevel: Int,
    val pinUrlWide: String?,
    val pinUrl: String?,
    val largePortraitImg: String?,
    val portraitImg: String?,
    val imgURL: String,
    val otherImageList: List<*>?,
    val title: String?,
    val keepPlayingState: Int?,
    val discoverState: Int?,
    val liveOpsEventIds: List<*>,
    val description: String?,
    val rating: Double?,
    val ratingCount: Int?,
    val coolRank: Double?,
    val mlRank: Double?,
    val converted: Int?,
    val category: String?,
    val categoryInEnglish: String?,
    val revenue: Double?,
    val isNewArrival: Boolean?,
    val appLink: String?,
    val economyVersion: Int?,
    val unitsRewardedAtLevelUp: Int?,
    val maxGameLevel: Int?,
    val fpts: Long?,
    val lpl: Long?,
    val pxpMultiplier: Double?,
    val appURL: String?,
    val impressionUrl: String?,
    val frontEnd: Int?,
    val unlockTime: Long?,
    val latestMessage: Long?,
    val userLastSaw: Long?,
    val minChatLevel: Int?,
    val comingSoonUnlock: Long?,
    val unitsDropped: Int?,
    val timezone: String?,
    val badgesStatus: Int?,
    val numBadges: Int?,
    val numCompleted: Int?,
    val badgeUpdated: String?,
    val achievementsEnabled: Int?,
    val isLoyalty: Int?,
    val blackPantherScore: Double?,
) {
    // Printed under the label "Game" rather than the class name.
    override fun toString(): String =
        "Game(offerId=$offerId, packageId=$packageId, networkId=$networkId, campaignId=$campaignId, " +
            "unitMultiplier=$unitMultiplier, videoURL=$videoURL, fullImg=$fullImg, mixHigh=$mixHigh, " +
            "gxp=$gxp, gxpForLevel=$gxpForLevel, gameLevel=$gameLevel, pinUrlWide=$pinUrlWide, " +
            "pinUrl=$pinUrl, largePortraitImg=$largePortraitImg, portraitImg=$portraitImg, imgURL=$imgURL, " +
            "otherImageList=$otherImageList, title=$title, keepPlayingState=$keepPlayingState, " +
            "discoverState=$discoverState, liveOpsEventIds=$liveOpsEventIds, description=$description, " +
            "rating=$rating, ratingCount=$ratingCount, coolRank=$coolRank, mlRank=$mlRank, " +
            "converted=$converted, category=$category, categoryInEnglish=$categoryInEnglish, " +
            "revenue=$revenue, isNewArrival=$isNewArrival, appLink=$appLink, economyVersion=$economyVersion, " +
            "unitsRewardedAtLevelUp=$unitsRewardedAtLevelUp, maxGameLevel=$maxGameLevel, fpts=$fpts, " +
            "lpl=$lpl, pxpMultiplier=$pxpMultiplier, appURL=$appURL, impressionUrl=$impressionUrl, " +
            "frontEnd=$frontEnd, unlockTime=$unlockTime, latestMessage=$latestMessage, " +
            "userLastSaw=$userLastSaw, minChatLevel=$minChatLevel, comingSoonUnlock=$comingSoonUnlock, " +
            "unitsDropped=$unitsDropped, timezone=$timezone, badgesStatus=$badgesStatus, " +
            "numBadges=$numBadges, numCompleted=$numCompleted, badgeUpdated=$badgeUpdated, " +
            "achievementsEnabled=$achievementsEnabled, isLoyalty=$isLoyalty, " +
            "blackPantherScore=$blackPantherScore)"
}
