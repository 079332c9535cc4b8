/*
 * Live-ops event with a required eventId and start and end times, plus optional boost type, icons
 * and texts.
 */
package com.brinetia.game.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class LiveOpsEvent(
   val eventId: String,
   val boostType: String?,
   val start: Long,
   val end: Long,
   val icon: String?,
   val text: String?,
   val timerText: String?,
   val timerIcon: String?
)
