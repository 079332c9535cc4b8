/*
 * Keeps one shared catalogue of games and the game lists built from them, and parseGames rebuilds
 * it from a server JSON payload. Most GameList objects hold pids rather than games, and those pids
 * are turned back into Game objects through getGameByPid and getGamesFromList. The keep-playing
 * list is created during parsing and grows later through addKeepPlayingGame, which marks changed
 * pids dirty, and through addInstalls. The boost list is stored apart from the other lists, and
 * finished campaigns are pruned from it whenever it is read.
 */
package com.brinetia.brinetia.mixlist.gamelists

import android.content.Context
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.timeplay.StatsBundle
import org.json.JSONObject

object GameListManager {
    /**
     * Master game store that every list's pids are resolved against.
     */
    private val games = mutableListOf<Game>()
    private val lists = mutableListOf<GameList>()
    /**
     * The boost list is kept out of lists, so getLists and getStandardLists never return it.
     */
    private var boostedList: GameList? = null
    private var boostedStringEmoji: StringEmoji? = null
    private var keepPlayingStringEmoji: StringEmoji? = null
    private var discoverWeeklyStringEmoji: StringEmoji? = null

    /**
     * Also clears CampaignManager's campaigns, but the three title emojis are kept, so lists
     * created later still get their titles.
     */
    fun clearGames() {
        games.clear()
        lists.clear()
        boostedList = null
        CampaignManager.clearCampaigns()
    }

    fun clearDirty() {
        lists.forEach {
            it.clearDirty()
        }
    }

    private fun addList(list: GameList) {
        // Empty lists are dropped, so a type lookup such as getKeepPlayingList returns null until
        // a list with pids exists.
        if (list.getPids().isEmpty() == true) return
        if (list.type == "boost") {
            boostedList = list
        } else {
            lists.add(list)
        }
    }

    /**
     * Marks the game as installed and just played, then adds its pid to the keep-playing list and
     * flags it dirty for KeepPlayingAdapter.notifyKeepPlaying. If no keep-playing list exists yet,
     * a new one is built from this game alone. A pid that matches no known game changes nothing.
     */
    fun addKeepPlayingGame(
        context: Context,
        pid: String
    ) {
        val kpList = lists.find { list -> list.type == "kp" }
        val game = getGameByPid(pid)
        game?.lpl = System.currentTimeMillis()
        game?.isInstall = true
        if (kpList != null && game != null) {
            kpList.addPid(game.packageNumber)
            kpList.addDirty(game.packageNumber)
        } else if (game != null) {
            addList(GameList.keepPlaying(context, listOf(game), keepPlayingStringEmoji))
        }
    }

    private fun addGame(game: Game) {
        val inMixlistGame = games.firstOrNull { it.packageNumber == game.packageNumber }
        if (inMixlistGame == null) {
            games.add(game)
        }
    }

    /**
     * Games are handled most recently played first (by lpl), so their pids are appended in that
     * order. Each game joins the store even when there is no keep-playing list. Only games whose
     * pid addPidEnd accepted are returned, so with no list the result is empty.
     */
    fun addInstalls(games: List<Game>): List<Game> {
        val newInstalls = mutableListOf<Game>()
        val kpList = getKeepPlayingList()
        games.sortedByDescending { g -> g.lpl }.forEach { game ->
            addGame(game)
            val added = kpList?.addPidEnd(game.packageNumber) ?: false
            if (added) {
                newInstalls.add(game)
            }
        }
        return newInstalls
    }

    fun parseGames(
        context: Context?,
        data: JSONObject?
    ) {
        // A null payload returns before clearing, so the current state is left as it was.
        if (data == null) return
        games.clear()
        lists.clear()
        val gamesArr = JSONParser.parseJSONArray(data, "games")
        for (i in 0 until gamesArr.length()) {
            val game = JSONParser.parseJSONObject(gamesArr, i) ?: continue
            val newGame = Game(game)
            games.add(newGame)
        }

        boostedStringEmoji = StringEmoji(JSONParser.parseJSONObject(data, "bo_title"))
        keepPlayingStringEmoji = StringEmoji(JSONParser.parseJSONObject(data, "kp_title"))
        discoverWeeklyStringEmoji = StringEmoji(JSONParser.parseJSONObject(data, "dw_title"))

        // The order of these addList calls is the order of lists: keep-playing at index 0, then
        // the server lists in array order, then discover-weekly.
        val kpList = GameList.keepPlaying(context, games, keepPlayingStringEmoji)
        // The lastKey value is stored on the keep-playing list as the raw JSON object.
        kpList.lastEvaluatedKey = JSONParser.parseJSONObject(data, "lastKey")
        addList(kpList)


        val gameListArray = JSONParser.parseJSONArray(data, "game_lists")

        for (i in 0 until gameListArray.length()) {
            val list = JSONParser.parseJSONObject(gameListArray, i) ?: continue
            // Each list is built from its JSON and its index in the array.
            addList(GameList(list, i))
        }

        val discoverWeeklyList = GameList.discoverWeekly(context, games, discoverWeeklyStringEmoji)
        addList(discoverWeeklyList)

        val listBoost = GameList.boosted(context, games, boostedStringEmoji)
        addList(listBoost)
    }

    fun getLists(): List<GameList> {
        // Returns a copy, so callers cannot change the manager's own list.
        return lists.toList()
    }

    fun getStandardLists(): List<GameList> {
        return lists.filter {
            it.isStandardListType()
        }
    }

    /**
     * Each read prunes the boost list in place. A pid is removed when its game is unknown, has no
     * campaign, or has a campaign that isOver, because any null in the chain compares unequal to
     * false. For example, a pid whose game was never loaded gives null != false and is dropped.
     */
    fun getBoostedList(): GameList? {
        val pidsToRemove = mutableListOf<String>()
        boostedList?.getPids()?.forEach {
            val boostedGame = getGameByPid(it)
            if (boostedGame?.campaign?.isOver() != false) {
                pidsToRemove.add(it)
            }
        }
        boostedList?.removePids(pidsToRemove)
        return boostedList
    }

    fun getDiscoverWeeklyList() : GameList? {
        return lists.find {
            it.type == "dw"
        }
    }

    fun getGameByPid(pid: String): Game? {
        return games.firstOrNull {
            it.packageNumber == pid
        }
    }

    fun getGamesFromList(list: GameList?): MutableList<Game> {
        val listGames = mutableListOf<Game>()

        // A list that carries its own Game objects is returned as that same collection, cast to
        // MutableList. Otherwise its pids are resolved against games and pids with no known game
        // are skipped. A null list yields an empty list.
        if(! list?.getGames().isNullOrEmpty() == true) {
            return list?.getGames()!! as MutableList<Game>
        } else {
            list?.getPids()?.forEach {
                val game = getGameByPid(it)
                if (game != null) {
                    listGames.add(game)
                }
            }
        }
        return listGames
    }

    fun updateGameStats(
        stats: StatsBundle,
        pid: String
    ) {
        val game = games.firstOrNull {
            it.packageNumber == pid
        }
        if (game != null) {
            game.setGameValues(
                stats.gameValue,
                stats.gameValueForLevel
            )
            game.gameLevel = stats.gameLevel
            game.unlockTime = stats.unlockTime
            // Recording stats also counts as playing now, which changes the lpl order that
            // addInstalls sorts by.
            game.lpl = System.currentTimeMillis()
            game.unitsForLevel = stats.unitsForLevel
            game.pxpForLevel = stats.pxpForGameLevel
            game.totalUnitsAvailable = stats.totalUnitsAvailable
            game.maxGameLevel = stats.maxGameLevel
        }
    }

    fun getKeepPlayingList(): GameList? {
        return lists.firstOrNull { it.type == "kp" }
    }

    /**
     * Collects games that are neither installed nor flagged isDiscover.
     */
    fun getMixlistGames(): List<Game> {
        val nonInstallGames = mutableListOf<Game>()
        games.forEach {
            if (!it.isInstall && !it.isDiscover) {
                nonInstallGames.add(it)
            }
        }
        return nonInstallGames
    }

    fun getListById(id: String?): GameList? {
        // A null or empty id never matches, not even a list whose id is empty.
        return if (id.isNullOrEmpty()) null else lists.firstOrNull { it.id == id }
    }
}
