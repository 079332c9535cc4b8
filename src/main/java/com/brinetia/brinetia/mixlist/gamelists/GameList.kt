/*
 * Holds one list of games: an ordered list of package ids, Game objects parsed from JSON, display
 * fields and an unlock time. pids and games are filled separately in init. After that, only pids
 * changes, through addPid, addPidEnd and removePids, and getPids and getGamePosition read it. A
 * separate dirty list collects pids until clearDirty is called. Companion factories build lists on
 * the client side with no JSON and position -1, and fill pids directly. The nested subclasses wrap
 * a single game, a banner or a title.
 */
package com.brinetia.brinetia.mixlist.gamelists

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.brinetia.brinetia.R
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.main.banner.BannerManager
import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONObject
import java.util.UUID

open class GameList(data: JSONObject?, val listPosition:Int) {
    /**
     * The id is random for each instance, so two lists built from identical JSON still have
     * different ids.
     */
    var id = UUID.randomUUID().toString()
    private val pids = ArrayList<String>()
    /**
     * Keeps insertion order with no duplicates, which addDirty enforces. getDirty returns a copy.
     */
    private val dirty = ArrayList<String>()
    private val games = ArrayList<Game>()
    var title: String = JSONParser.parseJSONString(data, "title")
    var emoji: String = JSONParser.parseJSONImageString(data, "emoji")
    var type: String = JSONParser.parseJSONString(data, "type")
    var large = JSONParser.parseJSONBoolean(data, "large")
    var scrollState: Parcelable? = null
    var lastEvaluatedKey: JSONObject? = null

    //Unlock time in milliseconds
    val unlock = JSONParser.parseJSONLong(data, "unlock", 0L)

    /**
     * "pids" and "games" are read as independent arrays, and nothing here links one entry to the
     * other.
     */
    init {
        //Game IDs
        val pids = JSONParser.parseJSONArray(data, "pids")

        for (i in 0 until pids.length()){
            //Set the game
            val pid = JSONParser.parseJSONString(pids, i)

            //Add the pids into the list.
            this.pids.add(pid)
        }

        //Array for list / games from delivery.
        val games = JSONParser.parseJSONArray(data, "games")
        for (i in 0 until games.length()) {
            val game = JSONParser.parseJSONObject(games, i)
            this.games.add(Game(game))
        }

    }

    /**
     * We use this method to reposition a Game to the start of the list
     */
    fun addPid(pid: String) {
        // Moves a pid to the front. For example, [a,b,c] with addPid("c") becomes [c,a,b]. A pid
        // that is not in the list is simply prepended.
        if (this.pids.contains(pid)) {
            this.pids.removeAt(this.pids.indexOf(pid))
        }

        this.pids.add(0, pid)
    }

    /**
     * Appends a Game to the end of the list if it isn't there yet; returns whether it was added
     */

    fun addPidEnd(pid: String): Boolean {
        // A pid that is already present keeps its current position.
        return if (this.pids.contains(pid)) false else {
            this.pids.add(pid)
            true
        }
    }

    //MARK: Dirty list functions

    /**
     * Adds a pid to the dirty list if it isn't there yet.
     */
    fun addDirty(pid: String) {
        if (!this.dirty.contains(pid)) {
            this.dirty.add(pid)
        }
    }

    fun clearDirty() {
        this.dirty.clear()
    }

    /**
     * Get List of dirty strings.
     */
    fun getDirty(): List<String> {
        return this.dirty.toList()
    }

    //MARK: End dirty list functions

    /**
     * Get the position of a game in a list
     */
    fun getGamePosition(game: Game):Int {
        // Returns -1 when the game's packageNumber is not in pids.
        return this.pids.indexOf(game.packageNumber)
    }

    fun getGames():List<Game> {
        return this.games.toList()
    }

    /**
     * Writes the list position, the game's index in pids (-1 if absent), the type and the title
     * into the Bundle returned by game.gameBundle, then returns that Bundle.
     */
    fun getListBundle(game: Game):Bundle {
        return game.gameBundle
            .apply {
                this.putInt("LIST_POSITION", listPosition)
                this.putInt("GAME_POSITION", getGamePosition(game))
                this.putString("LIST_TYPE", this@GameList.type)
                this.putString("LIST_TITLE", this@GameList.title)
            }
    }

    /**
     * Returns a copy of the package numbers within this GameList.
     */
    fun getPids():List<String> {
        return pids.toList()
    }

    fun getTimeUntilUnlock():Long {
        val currSec = System.currentTimeMillis()
        // For example, with unlock 10000 and now 4000 the result is 6000. Once now reaches 10000
        // the result is -1. The default unlock of 0 gives -1 for any current time.
        return if ((this.unlock - currSec)<=0L) -1L else (this.unlock-currSec)
    }

    /**
     * These entries are built with no JSON and listPosition -1, so bundles built from them report
     * -1 for LIST_POSITION.
     */
    abstract class SingleGameList(val game: Game): GameList(null, -1)

    class PinnedGame(game: Game): SingleGameList(game)

    class MixlistTitle: GameList(null, -1)

    class MixlistGame(game: Game): SingleGameList(game)

    class GameListBanner(val banner: BannerManager.Banner): GameList(null, -1)

    /**
     * Whether or not this list's type is one of the standard list types.
     */
    fun isStandardListType(): Boolean {
        /**
         * BOOSTED, KEEP_PLAYING and DISCOVER_WEEKLY are not in this set, so lists from the
         * companion factories return false.
         */
        return this.type in listOf(SIMILAR_GAMES, BECAUSE_YOU_PLAYED, CATEGORY, TRENDING_NOW, POPULAR, TAG,
            NEW_RELEASE, BRINETIA_FAVORITE, NEW_ARRIVAL, COMING_SOON)
    }

    /**
     * Removes pids from the list
     */
    fun removePids(pids: List<String>) {
        // Removes every occurrence of each given pid.
        this.pids.removeAll(pids)
    }

    companion object {
        //Lists
        const val SIMILAR_GAMES = "sim"
        const val BECAUSE_YOU_PLAYED = "bec"
        const val CATEGORY = "cat"
        const val TRENDING_NOW = "trend"
        const val POPULAR = "pop"
        const val TAG = "tag"
        const val NEW_RELEASE = "new"
        const val BRINETIA_FAVORITE = "mist"
        const val NEW_ARRIVAL = "arr"
        const val COMING_SOON = "soon"
        const val BOOSTED = "boost"
        const val KEEP_PLAYING = "kp"
        const val DISCOVER_WEEKLY = "dw"

        fun boosted(context: Context?, games:List<Game>, title: StringEmoji?
        ) : GameList {
            return GameList(null, -1).apply {
                // Custom text is used only when it is non-null and non-empty. Otherwise the string
                // resource is used, or "" when context is null.
                this.title = if (title != null && title.text != null && title.text.length > 0) title.text
                else context?.getString(R.string.boosted_games) ?: ""
                this.emoji = title?.emoji ?: ""
                this.type = BOOSTED
                games.forEach {
                    // Keeps input order and only the games CampaignManager accepts. Pids are added
                    // directly, not through addPidEnd.
                    if(CampaignManager.shouldGameBeInBoostedList(it)) {
                        this.pids.add(it.packageNumber)
                    }
                }
            }
        }

        fun discoverWeekly(context: Context?, games: List<Game>, title:StringEmoji?): GameList {
            return GameList(null, -1).apply {
                this.title = if (title != null && title.text != null && title.text.length > 0) title.text
                else context?.getString(R.string.discover_weekly) ?: ""
                this.emoji = title?.emoji ?: ""
                this.type = DISCOVER_WEEKLY
                games.forEach {
                    // Only games that are not installed and are marked discover are included.
                    if (!it.isInstall && it.isDiscover) {
                        this.pids.add(it.packageNumber)
                    }
                }
            }
        }

        fun keepPlaying(context: Context?, games:List<Game>, title: StringEmoji?): GameList {
            return GameList(null, -1).apply {
                this.title = if (title != null && title.text != null && title.text.length > 0) title.text
                else context?.getString(R.string.keep_playing) ?: ""
                this.emoji = title?.emoji ?: ""
                this.type = KEEP_PLAYING
                // Sorts by lpl descending, then keeps installed games only. For example, installed
                // games with lpl 5, 9 and 2 end up in the order 9, 5, 2.
                games.sortedByDescending { it.lpl }.forEach {
                    if (it.isInstall) {
                        this.pids.add(it.packageNumber)
                    }
                }
            }
        }

        //Named arguments
        const val LIST_ARG = "GAME_LIST_ARG"
    }
}
