/*
 * Immutable value holding one offer's XP and level figures, several of them optional.
 */
package com.brinetia.mixlist.data.local.entity.data

data class GameXpUpdate(
    @JvmField val offerId: String,
    @JvmField val gameXp: Int,
    @JvmField val gameXpForLevel: Int,
    @JvmField val gameLevel: Int,
    @JvmField val unlockTime: Long?,
    @JvmField val lpl: Long?,
    @JvmField val maxGameLevel: Int?,
    @JvmField val unitsRewardedAtLevelUp: Int?
)
