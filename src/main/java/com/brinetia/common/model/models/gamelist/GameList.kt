package com.brinetia.common.model.models.gamelist

import android.os.Bundle
import android.os.Parcelable
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser.parseJSONArray
import com.brinetia.common.util.json.JSONParser.parseJSONBoolean
import com.brinetia.common.util.json.JSONParser.parseJSONImageString
import com.brinetia.common.util.json.JSONParser.parseJSONLong
import com.brinetia.common.util.json.JSONParser.parseJSONObject
import com.brinetia.common.util.json.JSONParser.parseJSONString
import org.json.JSONObject
import java.util.UUID

/**
 * Home screen game list built from a JSON object; pids keeps the display order of package ids
 * separately from the parsed games.
 */
class GameList(data: JSONObject?, listPosition: Int) {

    val listPosition: Int
    var id: String
    var title: String
    var emoji: String
    var type: String
    val unlock: Long
    var large: Boolean
    var scrollState: Parcelable? = null
    var lastEvaluatedKey: JSONObject? = null

    private val pids: MutableList<String> //list of all of the item's package ids.
    private val dirty: MutableList<String> //list of all of the item's package ids that were marked as dirty/outdated.
    private val games: MutableList<Game> //list of all of the games in this list.

    /**
     * Value object for home screen game list
     *
     * @param data GameList parts
     * @param listPosition Index in home screen.
     */
    init {
        this.listPosition = listPosition
        // A fresh random id is made on each construction, so two lists built from the same JSON
        // never share an id.
        id = UUID.randomUUID().toString()
        title = parseJSONString(data, "title")
        emoji = parseJSONImageString(data, "emoji")
        type = parseJSONString(data, "type")
        large = parseJSONBoolean(data, "large")
        // Missing unlock defaults to 0, which timeUntilUnlock reports as already unlocked.
        unlock = parseJSONLong(data, "unlock", 0)
        //insert pids into list that is used to track order of games
        pids = ArrayList()
        dirty = ArrayList()
        games = ArrayList()
        // Order of pids is kept as given in the JSON; duplicates in the source are not removed
        // here.
        val temp = parseJSONArray(data, "pids")
        var index = 0
        val length = temp.length()
        while (index < length) {
            pids.add(parseJSONString(temp, index++))
        }
        //insert games into list
        val tempGames = parseJSONArray(data, "games")
        var gameIndex = 0
        val gameLength = tempGames.length()
        while (gameIndex < gameLength) {
            // Each game is parsed in array order; games is not kept in step with pids by later pid
            // changes.
            val game = Game(parseJSONObject(tempGames, gameIndex++))
            games.add(game)
        }
    }

    fun addDirty(pid: String) {
        // Keeps dirty free of duplicates, so marking the same pid twice has no effect.
        if (!dirty.contains(pid)) {
            dirty.add(pid)
        }
    }

    fun addPid(pid: String) {
        //we remove it if it already exists to move it to the front
        if (pids.contains(pid)) {
            // Removing first keeps pids duplicate-free; e.g. [a,b,c] with addPid(c) gives [c,a,b].
            pids.removeAt(pids.indexOf(pid))
        }
        pids.add(0, pid)
    }

    fun addPidEnd(pid: String): Boolean {
        // Returns false and leaves the order unchanged when the pid is already present.
        return if (!pids.contains(pid)) {
            pids.add(pid)
            true
        } else false
    }

    fun clearDirty() {
        dirty.clear()
    }

    /**
     * Returns a copy so callers cannot alter the internal list.
     */
    fun getDirty(): List<String> {
        return dirty.toList()
    }

    fun getGamePosition(game: Game): Int {
        // Returns -1 when the game's package number is not in pids.
        return pids.indexOf(game.packageNumber)
    }

    fun getListBundle(game: Game): Bundle {
        // Writes into the bundle returned by game.buildAnalyticsBundle(); GAME_POSITION may be -1.
        val bundle = game.buildAnalyticsBundle()
        bundle.putInt("LIST_POSITION", listPosition)
        bundle.putInt("GAME_POSITION", getGamePosition(game))
        bundle.putString("LIST_TYPE", type)
        bundle.putString("LIST_TITLE", title)
        return bundle
    }

    fun getPids(): List<String> {
        return pids.toList()
    }

    fun getGames(): List<Game> {
        return games.toList()
    }

    val timeUntilUnlock: Long
        get() {
            val time = System.currentTimeMillis()
            // Returns -1 once the unlock time is reached or passed, otherwise the remaining
            // milliseconds.
            return if (unlock - time <= 0L) -1L else unlock - time
        }

    fun isStandardListType(): Boolean {
        return listOf(
            SIMILAR_GAMES,
            BECAUSE_YOU_PLAYED,
            CATEGORY,
            TRENDING_NOW,
            POPULAR,
            TAG,
            NEW_RELEASE,
            BRINETIA_FAVORITE,
            NEW_ARRIVAL,
            COMING_SOON
        ).contains(type)
    }

    fun removePids(pids: List<String>) {
        // Removes every occurrence of each given pid.
        this.pids.removeAll(pids.toSet())
    }

    fun setPids(pids: List<String>) {
        this.pids.clear()
        this.pids.addAll(pids)
    }

    companion object {
        const val LIST_ARG = "GAME_LIST_ARG"

        //different styles of game lists
        const val BOOSTED = "boost"
        const val KEEP_PLAYING = "kp"
        const val TAG = "tag"
        const val CATEGORY = "cat"
        const val TRENDING_NOW = "trend"
        const val POPULAR = "pop"
        const val BECAUSE_YOU_PLAYED = "bec"
        const val SIMILAR_GAMES = "sim"
        const val SPECIAL_OFFER = "special"
        const val NEW_RELEASE = "new"
        const val BRINETIA_FAVORITE = "mist"
        const val NEW_ARRIVAL = "arr"
        const val COMING_SOON = "soon"
        const val DISCOVER_WEEKLY = "dw"
    }
}
