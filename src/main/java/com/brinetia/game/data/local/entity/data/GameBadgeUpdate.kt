/*
 * Holds a nullable offer id, a badgesStatus code and a converted flag.
 */
package com.brinetia.game.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class GameBadgeUpdate(
   val offerId: String?,
   val badgesStatus: Int?,
   val converted: Boolean?
)
