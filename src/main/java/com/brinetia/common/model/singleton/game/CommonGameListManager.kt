/*
 * Keeps games and game lists that subclasses fill, and builds three generated GameLists of types
 * "dw", "kp" and "boost" from a game collection passed in by the caller. Each generator titles its
 * list with the supplied StringEmoji text when that text is non-empty, otherwise with a string
 * resource the subclass supplies. It then appends the package numbers of the matching games with
 * addPidEnd. The lookup methods only read the protected games and gameLists collections.
 * getGamesFromList resolves a list's pids against games only when the list carries no games of its
 * own.
 */
package com.brinetia.common.model.singleton.game

import android.content.Context
import androidx.annotation.StringRes
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.game.StringEmoji
import com.brinetia.common.model.models.gamelist.GameList

@Deprecated("Now we can use the MixlistRepository. This still exists for Ecoplay.")
abstract class CommonGameListManager {

    protected val games = mutableListOf<Game>()
    protected val gameLists = mutableListOf<GameList>()
    var discoverWeeklyStringEmoji: StringEmoji? = null
    var keepPlayingStringEmoji: StringEmoji? = null
    var boostedStringEmoji: StringEmoji? = null

    protected fun addGame(game: Game) {
        // Duplicates are judged by packageNumber, so a later game with an already-stored number is
        // dropped and the first one stays.
        val isThere = games.any { it.packageNumber == game.packageNumber }
        if (!isThere) {
            games.add(game)
        }
    }

    @StringRes
    protected abstract fun getDiscoverWeeklyTitle(): Int

    @StringRes
    protected abstract fun getKeepPlayingTitle(): Int

    @StringRes
    protected abstract fun getBoostedTitle(): Int

    fun generateDiscoverWeeklyList(context: Context?, games: List<Game>, title: StringEmoji?): GameList {
        val tmpList = GameList(null, -1)
        // Use the given title if it has text, otherwise fall back to the default string resource
        val titleText = title?.text
        // With no title text and a null context, the title ends up as an empty string.
        tmpList.title = if (!titleText.isNullOrEmpty()) titleText else context?.getString(getDiscoverWeeklyTitle()) ?: ""
        tmpList.emoji = title?.emoji ?: ""
        tmpList.type = "dw"
        // The parameter games shadows the field, so only the caller's collection is used; the list
        // gets games that are not installed and are marked discover.
        games.filter { !it.isInstall && it.isDiscover }.forEach {
            tmpList.addPidEnd(it.packageNumber)
        }
        return tmpList
    }

    fun generateKeepPlayingList(context: Context?, games: List<Game>, title: StringEmoji?): GameList {
        val tmpList = GameList(null, -1)
        val titleText = title?.text
        tmpList.title = if (!titleText.isNullOrEmpty()) titleText else context?.getString(getKeepPlayingTitle()) ?: ""
        tmpList.emoji = title?.emoji ?: ""
        tmpList.type = "kp"
        // Installed games are ordered by lpl from highest to lowest; sortedByDescending is stable,
        // so ties keep their input order.
        games.filter { it.isInstall }.sortedByDescending {
            it.lpl
        }.forEach {
            tmpList.addPidEnd(it.packageNumber)
        }
        return tmpList
    }

    fun generateBoostedList(context: Context?, games: List<Game>, title: StringEmoji?): GameList {
        val tmpList = GameList(null, -1)
        val titleText = title?.text
        tmpList.title = if (!titleText.isNullOrEmpty()) titleText else context?.getString(getBoostedTitle()) ?: ""
        tmpList.emoji = title?.emoji ?: ""
        tmpList.type = "boost"
        // A null campaign gives null == true, which is false, so games without a campaign are left
        // out.
        games.filter { it.campaign?.isValid() == true }.forEach {
            tmpList.addPidEnd(it.packageNumber)
        }
        return tmpList
    }

    fun getAllNoninstalledPaidGames() : List<Game> {
        (games + gameLists.flatMap { it.getGames() }).filter { !it.isInstall && !it.isDiscover }.distinctBy { it.packageNumber }.let {
            return it
        }
    }

    fun getGameByPid(pid: String) : Game? {
        // Linear scan that returns the first game whose packageNumber matches.
        games.forEach { if (it.packageNumber == pid) return it }
        return null
    }

    open fun getGamesFromList(list: GameList?) : List<Game> {
        val games = ArrayList<Game>()
        // First, try the games from the list. If empty, *then* fall to using the pids
        val gameList = list?.getGames()
        // An empty game list is treated like a missing one and falls through to the pids.
        if (!gameList.isNullOrEmpty()) {
            return gameList
        }
        list?.getPids()?.forEach {
            // Pids with no matching stored game are skipped, so the result can be shorter than the
            // pid list; a null list gives an empty result.
            getGameByPid(it)?.run { games.add(this) }
        }
        return games
    }

    fun getDiscoverWeeklyList(): GameList? {
        val allLists = gameLists
        // Returns the first stored list of type "dw", or null if none exists.
        return allLists.find { it.type == "dw" }
    }

    fun getKeepPlayingList(): GameList? {
        val allLists = gameLists
        return allLists.find { it.type == "kp" }
    }

    fun getMixlistGames() : List<Game> {
        // Only the field games are checked here, not games held inside gameLists.
        return games.filter { !it.isInstall && !it.isDiscover }
    }

    fun getStandardLists() : List<GameList> {
        return gameLists.filter {
            it.isStandardListType()
        }
    }
}
