/*
 * Holds one record of game data as a data class, so equality, hashing, copy and toString cover
 * every constructor property. All properties are read-only; most are nullable, but offerId,
 * packageId, networkId, unitMultiplier, gxp, gxpForLevel, gameLevel, imgURL, the three is-flags
 * and liveOpsEventIds must be supplied non-null.
 */
package unnamed

/**
 * Two instances are equal only when every property matches, so copy with one changed value yields
 * an unequal record; the list properties take part through their own equals.
 */
data class Game(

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
    val isInstall: Boolean,
    val isDiscover: Boolean,
    val isSecretDiscover: Boolean,
    val liveOpsEventIds: List<Any?>,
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
    val blackPantherScore: Double?

)
