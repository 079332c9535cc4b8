package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.game.GameManager

/**
 * The games tab's more-installs page request. GameManager.installsRequest holds it while in flight
 * and is cleared when it ends; the page's "lastKey" becomes the next page's key, its games join the
 * more-games list and go to [callback].
 */
class SingleRequestCallback(private val callback: GameFetchCallback) : BrinetiaHttpResponseHandler() {
    override fun onSuccess(response: BrinetiaServerResponse) {
        GameManager.installsRequest = null
        val data = response.data
        GameManager.lastEvaluatedKey = JSONParser.parseJSONObject(data, "lastKey")
        val games = JSONParser.parseJSONArray(data, "games")
        val page = ArrayList<Game>()
        for (i in 0 until games.length()) {
            val json = JSONParser.parseJSONObject(games, i) ?: continue
            val game = Game(json)
            GameManager.addGame(page, game)
            GameManager.addMoreGame(game)
        }
        callback.onEmpty(page)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        GameManager.installsRequest = null
        callback.onError(errCode, errorDomain, errorMessage)
    }
}
