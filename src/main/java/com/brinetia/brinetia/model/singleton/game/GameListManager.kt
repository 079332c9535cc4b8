/*
 * Keeps one in-memory catalogue of games and ordered game lists, stored in the games and gameLists
 * collections inherited from CommonGameListManager. parseGames fills them from a server JSON
 * payload, in order: the games, then Keep Playing, then each server list, then Discover Weekly. It
 * also returns the parsed games together with the mixlist items. Later calls change the same
 * shared collections in place. getListPosition reads the attached adapter to find where a list is
 * shown.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.os.Bundle

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.game.StringEmoji
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.common.model.singleton.game.CommonGameListManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import unnamed.GameListAdapter
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.timetracking.model.models.time.StatsBundle

import org.json.JSONObject

object GameListManager : CommonGameListManager() {
    private val keepPlayingTitleId = R.string.keep_playing
    private val discoverWeeklyTitleId = R.string.discover_weekly
    private val boostedTitleId = R.string.boosted_games

    private val mixlistRepository = MixlistRepository()
    private val gameRepository = GameRepository()

    var adapter: GameListAdapter? = null

    override fun getBoostedTitle(): Int = boostedTitleId

    override fun getDiscoverWeeklyTitle(): Int = discoverWeeklyTitleId

    override fun getKeepPlayingTitle(): Int = keepPlayingTitleId

    /**
     * Returns null when data is null and leaves the current state as it is. Otherwise it clears
     * both collections before parsing.
     */
    fun parseGames(
        context: Context?,
        data: JSONObject?
    ) : Pair<List<Game>, List<MixlistItem>>? {
        data ?: return null

        games.clear()
        gameLists.clear()

        //Parse the actual games
        val gameArray = JSONParser.parseJSONArray(data, "games")
        // gamesList and games each get a separate Game built from the same JSON object. Later
        // changes to the entries in games therefore do not reach the returned list.
        val gamesList = mutableListOf<Game>()
        val gameListCount = gameArray.length()

        if (gameListCount > 0) {
            for (i in 0 until gameArray.length()) {
                JSONParser.parseJSONObject(gameArray, i)?.let {
                    gamesList.add(Game(it))
                    games.add(Game(it))
                }
            }
        }

        //Parse strings
        boostedStringEmoji =
            StringEmoji(JSONParser.parseJSONObject(data, "bo_title"))
        keepPlayingStringEmoji =
            StringEmoji(JSONParser.parseJSONObject(data, "kp_title"))
        discoverWeeklyStringEmoji =
            StringEmoji(JSONParser.parseJSONObject(data, "dw_title"))

        //Generate keep playing list

        val keepPlayingList = generateKeepPlayingList(context, games, keepPlayingStringEmoji)

        //Parse the last evaluated key for Keep playing games
        keepPlayingList.lastEvaluatedKey =
            JSONParser.parseJSONObject(data, "lastKey")

        // addList drops a Keep Playing list that has no pids. generateKeepPlayingList reads games,
        // so it needs the game loop above to finish first.
        addList(keepPlayingList)

        // The first pid is saved as the last played game only when the list has at least one pid.
        keepPlayingList.getPids().firstOrNull()?.let {
            PrefUtils.saveString("last_played_game", it)
        }

        val mixlistItems = mutableListOf<MixlistItem>()

        //Parse remaining lists
        val gameListJsonArray =
            JSONParser.parseJSONArray(data, "game_lists")
        val gameListCount2 = gameListJsonArray.length()
        if (gameListCount2 > 0) {
            for (i in 0 until gameListJsonArray.length()) {
                val gameListJson = JSONParser.parseJSONObject(gameListJsonArray, i)
                gameListJson?.let {
                    // The array index i goes to both GameList and MixlistItem. An entry that fails
                    // to parse still uses up its index.
                    addList(GameList(it, i))

                    mixlistItems.addAll(MixlistItem.getItemsFromJSON(gameListJson, i))
                }
            }
        }

        // Discover Weekly list
        addList(generateDiscoverWeeklyList(context, games, discoverWeeklyStringEmoji))

        // Discover Weekly is added after the server lists, so it comes after them in gameLists.
        return Pair(gamesList, mixlistItems)
    }

    /**
     * Returns a copy, so callers can iterate it safely even if gameLists is cleared or changed
     * later.
     */
    fun getLists(): List<GameList> = gameLists.toList()

    fun clearDirty() {
        for (list in gameLists) {
            list.clearDirty()
        }
    }

    /**
     * Update the game stats with current time tracking data
     */
    fun updateGameStats(stats: StatsBundle, pid: String) {
        // Only the first game whose packageNumber matches pid is updated. An unknown pid leaves
        // every game unchanged.
        games.firstOrNull { it.packageNumber == pid }?.let {
            it.setGxpProgress(stats.gxp.toLong(), stats.gxpForLevel.toLong())
            it.gameLevel = stats.gameLevel
            it.unlockTime = stats.unlockTime
            it.lpl = System.currentTimeMillis()

            it.unitsForLevel = stats.unitsForLevel
            it.pxpForLevel = stats.pxpForGameLevel
            it.totalUnitsAvailable = stats.totalUnitsAvailable
            it.maxGameLevel = stats.maxGameLevel
        }
    }

    fun addList(list: GameList) {
        // This is where every list is filtered: a list with no pids is ignored and never stored.
        if (list.getPids().isNotEmpty()) gameLists.add(list)
    }

    fun addKeepPlayingGame(context: Context, pid: String) {
        // The list whose type is "kp" is the Keep Playing list.
        val list = gameLists.firstOrNull { it.type == "kp" }
        val game = games.firstOrNull { it.packageNumber == pid }

        // If the pid matches no known game, nothing changes, including the saved preference.
        game ?: return

        game.lpl = System.currentTimeMillis()
        game.isInstall = true
        PrefUtils.saveString("last_played_game", game.packageNumber)

        // An existing Keep Playing list gets the pid added and marked dirty. Without one, a new
        // list is created that holds only this game.
        list?.apply {
            //Add the game to the kp list or create a new list
            addPid(game.packageNumber)
            addDirty(game.packageNumber)
        } ?: addList(generateKeepPlayingList(context, listOf(game), keepPlayingStringEmoji))
    }

    fun addInstalls(games: List<Game>): List<Game> {
        val list = getKeepPlayingList()
        val addedGames = mutableListOf<Game>()

        //Add installed games to Keep Playing list
        games.sortedByDescending { it.lpl }.forEach {
            addGame(it)
            if(list?.addPidEnd(it.packageNumber) == true) {
                addedGames.add(it)
            }
        }

        return addedGames
    }

    @JvmName("gameBundleOf")
    fun getGameBundle(game: Game, listId: String?): Bundle = game.getGameBundle(listId)

    fun Game.getGameBundle(listId: String?): Bundle {
        // Falls back to the game's analytics bundle when listId is null or empty, or when no list
        // has that id.
        return getListById(listId)?.getListBundle(this) ?: this.buildAnalyticsBundle()
    }

    fun getListById(id: String?): GameList? {
        return if(!id.isNullOrEmpty()) {
            gameLists.find { it.id == id }
        } else null
    }

    suspend fun clearGames(context: Context) {
        games.clear()
        gameLists.clear()

        SpecialOfferManager.clearSpecialOffers(context)
    }

    /**
     * Example: if the list is at index 3 in the adapter items, this returns 3. If there is no
     * adapter, or the list is not in its items, indexOf gives -1 and gameList.listPosition is used
     * instead.
     */
    fun getListPosition(gameList: GameList): Int =
        (adapter?.items?.indexOf(gameList) ?: -1)
                .let { if(it < 0) gameList.listPosition else it }
}
