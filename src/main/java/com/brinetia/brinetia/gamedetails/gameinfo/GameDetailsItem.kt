/*
 * A paginated list entry for the game details screen, tagged with an ItemType and optionally
 * carrying a game or badge.
 */
package com.brinetia.brinetia.gamedetails.gameinfo

import com.brinetia.brinetia.badges.Badge
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.pagination.PaginatedItem

open class GameDetailsItem : PaginatedItem() {

    enum class ItemType(val type: String) {
        DETAILS("details"),
        TITLE("title"),
        BADGE("badge"),
        LEVEL("level")
    }

    /**
     * Every new item starts as DETAILS, with no game or badge set.
     */
    var itemType = ItemType.DETAILS
    var game: Game? = null
    var badgeInfo: Badge? = null
}
