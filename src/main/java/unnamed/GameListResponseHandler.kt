/*
 * Handles the games API response: on success it stamps the shared game state with the current time
 * and an npl value, builds Game objects from the games array, and passes the list to the listener;
 * on failure it forwards code, domain and message unchanged.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameManager

/**
 * Handler for responses to the games api request
 */
class GameListResponseHandler(
    listener: GameListRequestListener,
) : JsonResponseHandler() {
    /**
     * The request listener to relay the request response to
     */
    private val listener: GameListListener = listener

    override fun onSuccess(response: JsonResponse) {
        val json = response.json
        val state = GameManager.gameState
        // The timestamp is set before parsing, so it has already advanced if a later step throws.
        state.lastUpdated = System.currentTimeMillis()
        state.npl = Utils.getLong(-1L, "npl", response.json)
        val games: MutableList<Game> = ArrayList()
        val gamesJSON = Utils.getJSONArray("games", json)
        for (i in 0 until gamesJSON.length()) {
            val gameJSON = Utils.getJSONObject(gamesJSON, i)
            // Array slots that do not yield an object are skipped; an empty or fully skipped array
            // still reaches the listener as an empty list.
            if (gameJSON != null) {
                val gameState = GameManager.gameState
                val game = Game(gameJSON)
                gameState.addGame(games, game)
            }
        }
        listener.onGamesLoaded(games)
    }

    override fun onFailure(
        errorCode: Int,
        errorDomain: String,
        errorMessage: String,
    ) {
        listener.onError(errorCode, errorDomain, errorMessage)
    }
}
