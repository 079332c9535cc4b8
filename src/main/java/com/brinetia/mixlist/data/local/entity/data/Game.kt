/*
 * Defines the Room table game, with one row per offerId. Each row holds an offer's identifiers,
 * artwork URLs, XP and level progress, ranking scores, timestamps and badge counts. Every property
 * is a @JvmField, so Java code reads the columns as public final fields instead of through
 * getters. As a data class, Game compares all of its columns in equals and hashCode.
 */
package com.brinetia.mixlist.data.local.entity.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * offerId is the primary key, so a second row with the same offerId collides with the first.
 * Non-null properties such as packageId, networkId, squareImageUrl, unitMultiplier and the three
 * XP and level Ints become NOT NULL columns. otherImageUrlList can be stored only through a Room
 * type converter for List<String>.
 */
@Entity(tableName = "game")
data class Game(
    @PrimaryKey @JvmField val offerId: String,
    @JvmField val packageId: String,
    @JvmField val networkId: String,
    @JvmField val campaignId: String?,
    @JvmField val title: String?,
    @JvmField val unitMultiplier: Double,
    @JvmField val videoURL: String?,
    @JvmField val landscapeImageUrl: String?,
    @JvmField val landscapeImageOldUrl: String?,
    @JvmField val gameXp: Int,
    @JvmField val gameXpForLevel: Int,
    @JvmField val gameLevel: Int,
    @JvmField val pinImageWideUrl: String?,
    @JvmField val pinImageUrl: String?,
    @JvmField val portraitImageLargeUrl: String?,
    @JvmField val portraitImgUrl: String?,
    @JvmField val squareImageUrl: String,
    @JvmField val otherImageUrlList: List<String>?,
    @JvmField val keepPlayingState: Int?,
    @JvmField val discoverState: Int?,
    @JvmField val description: String?,
    @JvmField val rating: Double?,
    @JvmField val ratingCount: Int?,
    @JvmField val coolRank: Double?,
    @JvmField val mlRank: Double?,
    @JvmField val converted: Int?,
    @JvmField val category: String?,
    @JvmField val categoryInEnglish: String?,
    @JvmField val revenue: Double?,
    @JvmField val isNewArrival: Boolean?,
    @JvmField val appLink: String?,
    @JvmField val economyVersion: Int?,
    @JvmField val unitsRewardedAtLevelUp: Int?,
    @JvmField val maxGameLevel: Int?,
    @JvmField val fpts: Long?,
    @JvmField val lpl: Long?,
    @JvmField val pxpMultiplier: Double?,
    @JvmField val appURL: String?,
    @JvmField val impressionUrl: String?,
    @JvmField val frontEnd: Int?,
    @JvmField val unlockTime: Long?,
    @JvmField val latestMessage: Long?,
    @JvmField val userLastSaw: Long?,
    @JvmField val minChatLevel: Int?,
    @JvmField val comingSoonUnlock: Long?,
    @JvmField val unitsDropped: Int?,
    @JvmField val timezone: String?,

    // Badges
    @JvmField val badgesStatus: Int?,
    @JvmField val numBadges: Int?,
    @JvmField val numCompleted: Int?,
    @JvmField val badgeUpdated: String?,
    @JvmField val achievementsEnabled: Int?,
    @JvmField val isLoyalty: Int?,
    @JvmField val blackPantherScore: Double?
)
