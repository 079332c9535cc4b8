/*
 * Chat WebSocket for one game's room, keyed by packageNumber, with the path built from
 * packageNumber and uid.
 */
package com.brinetia.brinetia.gamedetails.gamechat

import com.brinetia.brinetia.chat.ChatWebSocket
import com.brinetia.brinetia.game.Game

class GameChatWebSocket(val game: Game, val uid: String):
    ChatWebSocket("chat/game?room=${game.packageNumber}&uid=${uid}", game.packageNumber)
