/*
 * Links a game id to a live-ops event id; either may be null.
 */
package com.brinetia.game.data.local.entity.data

import unnamed.TypeOnlyAnnotation

@TypeOnlyAnnotation
data class GameLiveOpsEventTable(
   val gameId: String?,
   val liveOpsEventId: String?
)
