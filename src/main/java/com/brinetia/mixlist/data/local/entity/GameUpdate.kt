package com.brinetia.mixlist.data.local.entity

import unnamed.Entity

/**
 * Only offerId and the three xp/level ints are required; the other four may be null.
 */
@Entity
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
