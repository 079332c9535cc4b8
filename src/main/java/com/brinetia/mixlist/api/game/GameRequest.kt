package com.brinetia.mixlist.api.game

import com.brinetia.common.model.models.game.Game

/**
 * What the host changed in one of the module's games: its badge status and whether it converted
 * ("sta" 2 in the game's JSON).
 */
data class GameRequest(
    val offerId: String,
    val badgesStatus: Int,
    val converted: Int
) {
    companion object {
        @JvmStatic
        fun fromGame(game: Game) = GameRequest(game.offerId, game.badgesStatus, if (game.converted) 2 else 0)
    }
}
