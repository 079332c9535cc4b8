/*
 * Header item, type code 1, carrying the game shown in the header.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import com.brinetia.common.model.models.game.Game

class GxpHistoryHeaderItem(
    val game: Game
): GxpHistoryItem(1) {
}
