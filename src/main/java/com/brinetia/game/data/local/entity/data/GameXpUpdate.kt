/*
 * XP state for an offer: gameXp, gameXpForLevel and gameLevel are non-null, and the offer id,
 * unlock time, lpl, maxGameLevel and rewards are nullable.
 */
package com.brinetia.game.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class GameXpUpdate(
   val offerId: String?,
   val gameXp: Int,
   val gameXpForLevel: Int,
   val gameLevel: Int,
   val unlockTime: Long?,
   val lpl: Int?,
   val maxGameLevel: Int?,
   val unitsRewardedAtLevelUp: Int?
)
