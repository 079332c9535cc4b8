package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameListManager

/**
 * The games of one game list row, as GameListManager.getGamesFromList gives them for a GameList.
 */
object GameListHelper {
    /**
     * The list's own games first; only when it has none are its pids looked up among the games
     * GameListManager holds (pids with no game are skipped).
     */
    fun extractGames(list: GameListModel): List<Game> {
        val games = list.getGames()
        if (games.isNotEmpty()) return games
        return list.getPids().mapNotNull { GameListManager.getGameByPid(it) }
    }
}
