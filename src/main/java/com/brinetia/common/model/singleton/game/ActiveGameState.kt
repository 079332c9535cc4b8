/*
 * Keeps game lists in memory and a pinned-game rotation that is saved per user in DataStorePrefs.
 * Games are matched by packageNumber throughout. Lookups try playableGames, then sortedGames, then
 * the game list manager. Hiding or removing a game moves its id into hiddenIds or removedIds.
 * rotatePinnedGame keeps one eligible game pinned until both its impression limit and its time
 * window are passed, then moves to a game not yet in the user's already_pinned map, starting over
 * once every game has had a turn.
 */
package com.brinetia.common.model.singleton.game

import android.content.Context
import android.os.Bundle
import androidx.core.util.Pair
import com.google.gson.reflect.TypeToken
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import org.json.JSONObject
import unnamed.ClickFailEntry
import unnamed.GameListManager
import unnamed.GameLookup
import unnamed.GameSortComparator
import unnamed.JsonConfig
import unnamed.TimeUnits
import com.brinetia.common.extension.logEvent

abstract class ActiveGameState(
    gameListManager: GameListManager,
) {
    /**
     * Only findGame is called on it, as the last fallback in findGame below.
     */
    val gameListManager: GameLookup = gameListManager

    var gameJson: JSONObject? = null

    @JvmField
    val playableGames = ArrayList<Game>()
    @JvmField
    val sortedGames = ArrayList<Game>()
    val pendingGames = ArrayList<Game>()

    val updatedIds = ArrayList<String>()
    val hiddenIds = ArrayList<String>()
    val removedIds = ArrayList<String>()
    var pinnedGame: Game? = null

    var pinDuration: Long = 0

    var pinStart: Long = 0

    companion object {
        const val DEFAULT_STATE = 0
        val EXPIRY_MS = TimeUnits.hoursToMillis(24)
        val WINDOW_MS = TimeUnits.hoursToMillis(24)

        /**
         * pinKey("u1", "last_pinned") gives "u1_last_pinned", keeping each user's pin data apart.
         */
        fun pinKey(uid: String, key: String) = "${uid}_$key"

        /**
         * An entry with the same packageNumber is kept and the new object is dropped.
         */
        fun addIfAbsent(games: MutableList<Game>, game: Game) {
            if (games.any { it.packageNumber == game.packageNumber }) return
            games.add(game)
        }

        object LaunchTracker {

            fun getLastLaunched(context: Context): Pair<String?, Long?> {
                return Pair(
                    DataStorePrefs.getString(
                        context,
                        "last_launched_game",
                        ""
                    ),
                    DataStorePrefs.getLong(context, "last_launched_time")
                )
            }

            /**
             * Also sets a per-game game_launched_<pid> flag that stays after the last-launched
             * entry changes.
             */
            fun setLastLaunched(context: Context, gamePid: String) {
                DataStorePrefs.saveString(context, "last_launched_game", gamePid)
                DataStorePrefs.setLongAsync(
                    context,
                    "last_launched_time",
                    Calendar.getInstance().timeInMillis
                )
                DataStorePrefs.saveBoolean(context, "game_launched_$gamePid", true)
            }

            /**
             * Keeps only entries whose failCount() is above 0 and saves the result back; a null
             * context does nothing.
             */
            fun pruneClickFails(context: Context?) {
                context ?: return

                val list = getClickFailGames(context)
                val temp = ArrayList<ClickFailEntry>()

                for (entry in list) {
                    if (entry.failCount() > DEFAULT_STATE) {
                        continue
                    }

                    temp.add(entry)
                }

                list.removeAll(temp)

                DataStorePrefs.saveList(context, "click_fail_games", list)
            }

            fun getClickFailGames(context: Context): LinkedList<ClickFailEntry> {
                return DataStorePrefs.getList(context, "click_fail_games", object : TypeToken<LinkedList<ClickFailEntry>>() {})
            }
        }

        fun incrementPinnedImpressions(context: Context, uid: String) {
            val pKey = pinKey(uid, "pinned_impressions")
            val pinnedImpressions = DataStorePrefs.getInt(context, DEFAULT_STATE, pKey)
            DataStorePrefs.setIntAsync(context, pinnedImpressions + 1, pKey)
        }

        /**
         * Saves an empty already_pinned map, so rotation treats every game as not yet pinned.
         */
        fun clearPinned(context: Context, uid: String) {
            val map = DataStorePrefs.getMap(context, pinKey(uid, "already_pinned")).toMutableMap()
            map.clear()
            DataStorePrefs.saveMap(context, pinKey(uid, "already_pinned"), map)
        }
    }


    /**
     * The id goes into updatedIds even when the game is already in sortedGames, where the existing
     * object is kept.
     */
    fun addToSorted(game: Game) {
        if (!updatedIds.contains(game.packageNumber)) {
            updatedIds.add(game.packageNumber)
        }
        addIfAbsent(sortedGames, game)
    }


    /**
     * hiddenIds and removedIds are not cleared, so they survive a reset; the user's already_pinned
     * map is emptied too.
     */
    fun reset(context: Context, uid: String) {
        playableGames.clear()
        sortedGames.clear()
        pendingGames.clear()
        updatedIds.clear()
        pinDuration = 0
        pinStart = 0
        gameJson = null
        pinnedGame = null

        clearPinned(context, uid)
    }

    /**
     * When a pid appears in more than one place, the playable entry wins over the sorted one, and
     * both win over the manager's copy.
     */
    fun findGame(pid: String): Game? {
        var game = findPlayableGame(pid)
        if (game == null) game = findSortedGame(pid)
        if (game == null) game = gameListManager.findGame(pid)
        return game
    }

    fun findSortedGame(gamePid: String?): Game? {
        for (g in sortedGames) {
            if (g.packageNumber == gamePid) {
                return g
            }
        }
        return null
    }

    fun findPlayableGame(pid: String): Game? {
        for (game in playableGames) {
            if (game.packageNumber == pid) {
                return game
            }
        }
        return null
    }

    fun getPlayableGames(): List<Game> {
        return ArrayList(playableGames)
    }

    /**
     * Sorts the field itself before copying, so sortedGames stays in comparator order afterwards.
     */
    fun getSortedGames(): List<Game> {
        if (sortedGames.size > 1) Collections.sort(sortedGames, GameSortComparator())
        return java.util.ArrayList(sortedGames)
    }

    val playableCount: Int
        get() = playableGames.size

    val sortedCount: Int
        get() = sortedGames.size

    /**
     * Returns -1 when no pin has started or the duration is negative, otherwise the time left,
     * floored at 0. With pinStart 1000, pinDuration 5000 and now 4000 it gives 2000; at now 7000
     * it gives 0.
     */
    fun getPinRemainingMillis(): Long {
        if (pinStart == 0L || pinDuration < 0) return -1

        val now = System.currentTimeMillis()
        val remaining = pinDuration - (now - pinStart)

        return if (remaining >= 0) remaining else DEFAULT_STATE.toLong()
    }

    /**
     * Makes game the only entry in the already_pinned map and stamps the refresh time, but leaves
     * the impression counter unchanged.
     */
    fun pinGame(context: Context, game: Game, uid: String) {
        clearPinned(context, uid)
        pinnedGame = game
        val map = DataStorePrefs.getMap(context, pinKey(uid, "already_pinned")).toMutableMap()
        map[game.packageNumber] = 1
        DataStorePrefs.saveMap(context, pinKey(uid, "already_pinned"), map)
        DataStorePrefs.saveString(context, pinKey(uid, "last_pinned"), game.packageNumber)
        DataStorePrefs.setLongAsync(
            context,
            pinKey(uid, "last_pinned_refresh"),
            System.currentTimeMillis()
        )
    }

    /**
     * Only games still in pendingGames are moved to removedIds; unknown pids are ignored.
     */
    fun markRemoved(pid: String) {
        val game: Game? = pendingGames.find { it.packageNumber == pid }
        if (game != null) {
            if (!removedIds.contains(pid)) removedIds.add(pid)
            pendingGames.remove(game)
        }
    }

    fun markHidden(pid: String) {
        val game = playableGames.find { it.packageNumber == pid } ?: return
        if (!hiddenIds.contains(game.packageNumber)) {
            hiddenIds.add(game.packageNumber)
        }
        playableGames.remove(game)
    }

    fun rotatePinnedGame(context: Context, uid: String, lr: JsonConfig) {
        val lastRefreshKey = pinKey(uid, "last_pinned_refresh")
        val pinnedImpressionsKey = pinKey(uid, "pinned_impressions")
        val pinPathKey = pinKey(uid, "already_pinned")
        val currentPinPath = pinKey(uid, "last_pinned")
        val lastPinned = DataStorePrefs.getString(
            context,
            currentPinPath,
            ""
        )
        // A game is eligible when its pinUrl is not empty and isInstall is false; when nothing is
        // pinned in memory, the saved last pin is restored if it is still playable and eligible.
        val lastHasUrl: Game? = playableGames.find {
            it.pinUrl.isNotEmpty() && !it.isInstall &&
                    it.packageNumber == lastPinned
        }

        // Check for previously pinned game
        if (pinnedGame == null && lastHasUrl != null) {
            pinnedGame = lastHasUrl
        }

        val pinPath = DataStorePrefs.getMap(context, pinPathKey).toMutableMap()

        // Check if game should change
        val lastRefresh = DataStorePrefs.getLong(context, lastRefreshKey)
        val pinnedImpressions = DataStorePrefs.getInt(context, DEFAULT_STATE, pinnedImpressionsKey)
        val pinImpressions = lr.getIntParam(1, "impressions")
        val pinWindow = lr.getLongParam(EXPIRY_MS, "time")
        // The pin changes only when both limits are passed: impressions must exceed pinImpressions
        // (with 1, two are needed) and now must be past lastRefresh plus pinWindow. Five
        // impressions with a refresh 10 hours ago and a 24-hour window keeps the pin.
        val timeIsUp = System.currentTimeMillis() > (lastRefresh + pinWindow)
        val impressedMax = pinnedImpressions > pinImpressions
        // A null pinnedGame always goes on to pick a new one.
        if (pinnedGame != null && (!impressedMax || !timeIsUp)) return

        val options = playableGames.filter { it.pinUrl.isNotEmpty() && !it.isInstall }

        // see if there is a game that hasn't been pinned
        val firstOption = options.firstOrNull()
        // Takes the first eligible game, in playableGames order, that is not yet in the
        // already_pinned map.
        pinnedGame = options.find { !pinPath.containsKey(it.packageNumber) }

        // if we completed the loop, reset to first game
        when(pinnedGame) {
            // Every eligible game has been pinned, so the cycle starts over with an empty map and
            // the first option. With no eligible games this returns, leaving pinnedGame null and
            // nothing saved.
            null -> {
                // use first game

                // could not find any games to pin
                if (firstOption == null) return
                pinPath.clear()
                pinnedGame = firstOption
            }
        }

        // should not happen, but just in case
        val nextPin = pinnedGame ?: return

        DataStorePrefs.saveString(context, currentPinPath, nextPin.packageNumber)
        pinPath[nextPin.packageNumber] = 1
        DataStorePrefs.saveMap(context, pinPathKey, pinPath)
        // A new pin starts from 0 impressions and a fresh refresh time, so both limits begin
        // again.
        DataStorePrefs.setIntAsync(context, DEFAULT_STATE, pinnedImpressionsKey)
        DataStorePrefs.setLongAsync(
            context,
            lastRefreshKey,
            System.currentTimeMillis()
        )

        val rotateBundle = Bundle().let {
            it.putString("PID", nextPin.packageNumber)
            it.putString("UID", uid)
            it
        }

        context.logEvent("PINNED_ROTATE_GAME", rotateBundle)
    }

    /**
     * Replaces an entry with the same packageNumber and moves it to the end; games not already
     * present are not added. addPlayable does the same for playableGames.
     */
    fun addSorted(game: Game) {
        if (sortedGames.find { it.packageNumber == game.packageNumber } != null) {
            sortedGames.removeAll { it.packageNumber == game.packageNumber }
            sortedGames.add(game)
        }
    }

    /**
     * Replaces the game where it stands; with resort the id is recorded in updatedIds and the list
     * is sorted again. An unknown pid changes nothing.
     */
    fun updateSorted(game: Game, resort: Boolean) {
        val gamePid = game.packageNumber
        val index = sortedGames.indexOfFirst { it.packageNumber == gamePid }
        if (index >= 0) {
            sortedGames[index] = game
            if (resort) {
                if (!updatedIds.contains(game.packageNumber)) {
                    updatedIds.add(game.packageNumber)
                }
                if (sortedGames.size > 1) Collections.sort(sortedGames, GameSortComparator())
            }
        }
    }

    fun addPlayable(game: Game) {
        if (playableGames.find { it.packageNumber == game.packageNumber } != null) {
            playableGames.removeAll { it.packageNumber == game.packageNumber }
            playableGames.add(game)
        }
    }

}
