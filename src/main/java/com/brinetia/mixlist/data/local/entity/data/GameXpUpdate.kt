package com.brinetia.mixlist.data.local.entity.data

/**
 * Nullable fields may be absent in an update; unlockTime, lpl, maxGameLevel and
 * unitsRewardedAtLevelUp carry no default and must be passed explicitly.
 */
data class GameXpUpdate(
    val offerId: String,
    val gameXp: Int,
    val gameXpForLevel: Int,
    val gameLevel: Int,
    val unlockTime: Long?,
    val lpl: Long?,
    val maxGameLevel: Int?,
    val unitsRewardedAtLevelUp: Int?
)
