/*
 * Immutable value carrying one offer's game XP and level progress; its four nullable fields may be
 * absent.
 */
package com.brinetia.mixlist.data.local.entity.data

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
