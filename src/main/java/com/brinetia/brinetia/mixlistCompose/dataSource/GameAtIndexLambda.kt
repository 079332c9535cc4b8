/*
 * Returns the game at indexToCheck, or Game(null) when the list is null or empty.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import com.brinetia.common.model.models.game.Game

suspend fun gameAtIndex(
    indexToCheck: Int,
    orderedList: List<Game>?
): Game = if (orderedList.isNullOrEmpty()) Game(null)
  else orderedList[indexToCheck]
