package com.brinetia.mixlist.data.local.entity.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per offerId, so a second row with the same offerId conflicts rather than duplicating.
 * Only the fields without ? (offerId, packageId, networkId, unitMultiplier, gameXp,
 * gameXpForLevel, gameLevel, squareImageUrl) become NOT NULL columns. otherImageUrlList needs a
 * Room TypeConverter, as Room has no column type for List<String>.
 */
@Entity(tableName = "game")
data class Game(
    @PrimaryKey val offerId: String,
    val packageId: String,
    val networkId: String,
    val campaignId: String?,
    val title: String?,
    val unitMultiplier: Double,
    val videoURL: String?,
    val landscapeImageUrl: String?,
    val landscapeImageOldUrl: String?,
    val gameXp: Int,
    val gameXpForLevel: Int,
    val gameLevel: Int,
    val pinImageWideUrl: String?,
    val pinImageUrl: String?,
    val portraitImageLargeUrl: String?,
    val portraitImgUrl: String?,
    val squareImageUrl: String,
    val otherImageUrlList: List<String>?,
    val keepPlayingState: Int?,
    val discoverState: Int?,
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

    // Badges
    val badgesStatus: Int?,
    val numBadges: Int?,
    val numCompleted: Int?,
    val badgeUpdated: String?,
    val achievementsEnabled: Int?,
    val isLoyalty: Int?,
    val blackPantherScore: Double?
)
