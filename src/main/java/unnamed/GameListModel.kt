/*
 * Holds one game list read from JSON: its title, type, unlock time, an ordered list of pids, the
 * parsed Game objects and a set of dirty pids. The constructor reads every field once. After that,
 * callers reorder or replace the pids, and getGamePosition finds a game by its packageNumber in
 * that order. buildGameArgs adds that position, together with the list's own position, to the
 * game's analytics Bundle. The getters return copies made with toList, so callers cannot change
 * the internal lists.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.brinetia.common.model.models.game.Game
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

open class GameListModel(json: JSONObject?, val listPosition: Int) {
    /**
     * A fresh random UUID is made for each instance and not read from JSON, so two models built
     * from the same JSON get different ids.
     */
    val id: String
    var title: String
    var emoji: String?
    var type: String?
    val isLarge: Boolean
    /**
     * Read from "unlock" with a default of 0, and compared against System.currentTimeMillis in
     * timeUntilUnlock.
     */
    private val unlock: Long
    private val pids: MutableList<String> = ArrayList()
    /**
     * markDirty keeps this list free of duplicates, and clearDirty empties it.
     */
    private val dirty: MutableList<String> = ArrayList()
    private val games: MutableList<Game> = ArrayList()
    var scrollState: Parcelable? = null
    var lastEvaluatedKey: JSONObject? = null

    // helper function to mark game as dirty
    fun markDirty(pid: String) {
        if (!dirty.contains(pid)) dirty.add(pid)
    }

    /**
     * Only the first match is removed before inserting at index 0; for example, [a, b, c] with c
     * gives [c, a, b].
     */
    fun moveToFront(pid: String) {
        // remove if exists
        if (pids.contains(pid)) {
            pids.removeAt(pids.indexOf(pid))
        }

        pids.add(0, pid)
    }

    fun addIfAbsent(pid: String): Boolean {
        if (!pids.contains(pid)) {
            pids.add(pid)
            return true
        }

        return false
    }

    fun buildGameArgs(game: Game): Bundle {
        val args = game.buildAnalyticsBundle()

        args.putInt("LIST_POSITION", listPosition)
        // This is -1 when the game's packageNumber is not in pids.
        args.putInt("GAME_POSITION", getGamePosition(game))
        args.putString("LIST_TYPE", type)
        args.putString("LIST_TITLE", title)

        return args
    }

    val timeUntilUnlock: Long
        get() {
            val now = System.currentTimeMillis()
            // Gives -1 when unlock is 0 or already passed; for example, unlock = now + 5000 gives
            // 5000.
            if (unlock - now <= 0) return -1

            return unlock - now
        }

    val isRecommendationType: Boolean
        get() {
            // KEEP_PLAYING, BOOSTED, DISCOVER_WEEKLY and SPECIAL_OFFER are left out, so those
            // types return false.
            return listOf(
                SIMILAR_GAMES, BECAUSE_YOU_PLAYED, CATEGORY,
                TRENDING_NOW, POPULAR, TAG, NEW_RELEASE, BRINETIA_FAVORITE, NEW_ARRIVAL, COMING_SOON
            )
                .contains(type)
        }

    fun setPids(newPids: ArrayList<String>) {
        pids.clear()
        pids.addAll(newPids)
    }

    fun clearDirty() {
        dirty.clear()
    }

    val dirtyPids: List<String>
        get() = dirty.toList()

    fun getGamePosition(g: Game): Int {
        return pids.indexOf(g.packageNumber)
    }

    fun getGames(): List<Game> {
        return games.toList()
    }

    fun getPids(): List<String> {
        return pids.toList()
    }

    /**
     * Runs after the list initializers above, so this.pids already exists here; the local pids
     * below shadows it, which is why this. is needed.
     */
    init {
        id = UUID.randomUUID().toString()
        this.title = JsonUtils.getStringOrEmpty(json, "title")
        this.emoji = JsonUtils.getStringValue("emoji", json)
        this.type = JsonUtils.getStringOrEmpty(json, "type")
        this.isLarge = JsonUtils.optBoolean("large", json)
        unlock = JsonUtils.optLong(0, "unlock", json)

        val pids = JsonUtils.getJsonArray("pids", json)
        for (i in 0..<pids.length()) {
            // An entry that getString cannot read is still added as an empty string, so positions
            // stay in line with the JSON array.
            var pid = ""
            try {
                pid = pids.getString(i)
            } catch (_: JSONException) {
            }

            this.pids.add(pid)
        }

        val games = JsonUtils.getJsonArray("games", json)
        for (i in 0..<games.length()) {
            val gameJSON = JsonUtils.optJsonObjectAt(games, i)
            val game = Game(gameJSON)
            this.games.add(game)
        }
    }

    companion object {
        const val TAG = "tag"

        // server list types
        const val NEW_RELEASE = "new"
        const val BRINETIA_FAVORITE = "mist"
        const val NEW_ARRIVAL = "arr"
        const val KEEP_PLAYING = "kp"
        const val BOOSTED = "boost"
        const val COMING_SOON = "soon"

        const val BECAUSE_YOU_PLAYED = "bec"
        const val TRENDING_NOW = "trend"
        const val SIMILAR_GAMES = "sim"
        const val POPULAR = "pop"
        const val CATEGORY = "cat"
        const val DISCOVER_WEEKLY = "dw"
        const val SPECIAL_OFFER = "special"

        const val LIST_ARG = "GAME_LIST_ARG"
    }
}
