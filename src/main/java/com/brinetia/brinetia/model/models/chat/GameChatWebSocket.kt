/*
 * Builds a ChatWebSocket on the game chat path for the game's package number and a uid.
 */
package com.brinetia.brinetia.model.models.chat

import com.brinetia.common.model.models.game.Game

class GameChatWebSocket(
    val game: Game,
    val uid: String
) : ChatWebSocket(
    "chat/game?room=${game.packageNumber}&uid=$uid",
    game.packageNumber
)
