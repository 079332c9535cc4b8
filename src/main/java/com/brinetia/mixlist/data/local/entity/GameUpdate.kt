/*
 * Immutable per-offer game progress: XP, XP for the level, level and optional extras.
 */
package com.brinetia.mixlist.data.local.entity

data class GameUpdate(
    val offerId: String,
    val gameXp: Int,
    val gameXpForLevel: Int,
    val gameLevel: Int,
    val unlockTime: Long?,
    val lpl: Long?,
    val maxGameLevel: Int?,
    val unitsRewardedAtLevelUp: Int?
)
