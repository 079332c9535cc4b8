package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.model.singleton.game.GameListManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The games list's rows as GameListAdapter reads them: GameListManager's parsed lists, each
 * handed over as a GameListModel row (its games are looked up by pid, see GameListHelper).
 */
object GameListRepository {
    var adapter: GameListAdapter?
        get() = GameListManager.adapter
        set(value) {
            GameListManager.adapter = value
        }

    val gameLists: List<GameListModel>
        get() = GameListManager.getLists().map { it.toModel() }

    /** The games outside the lists that are neither installed nor discover games. */
    val games: List<Game>
        get() = GameListManager.getMixlistGames()

    /** The keep playing list, the first row when there are no recommendation lists. */
    fun featuredList(): GameListModel? = GameListManager.getKeepPlayingList()?.toModel()

    private fun GameList.toModel(): GameListModel {
        val json = JSONObject()
            .put("title", title)
            .put("emoji", emoji)
            .put("type", type)
            .put("large", large)
            .put("unlock", unlock)
            .put("pids", JSONArray(getPids()))
        return GameListModel(json, listPosition).also {
            it.scrollState = scrollState
            it.lastEvaluatedKey = lastEvaluatedKey
        }
    }
}
