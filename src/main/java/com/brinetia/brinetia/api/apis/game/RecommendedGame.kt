package com.brinetia.brinetia.api.apis.game

import com.brinetia.common.model.models.game.Game
import org.json.JSONObject

/**
 * A game shown in a recommendation list that is not one of the registered game lists, so it
 * carries its own place: its position and the list's type and title.
 */
class RecommendedGame(json: JSONObject?, val gamePosition: Int, val listInfo: ListInfo) : Game(json) {
    class ListInfo(val type: String, val title: String)
}
