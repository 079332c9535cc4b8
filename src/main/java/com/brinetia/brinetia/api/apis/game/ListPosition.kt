package com.brinetia.brinetia.api.apis.game

/**
 * Where a clicked game sat, when the caller knows it better than the registered lists: the list's
 * and the game's positions and the list's type and title.
 */
sealed class ListPosition {
    class Explicit(val listPos: Int, val gamePos: Int, val type: String, val title: String) : ListPosition()
}
