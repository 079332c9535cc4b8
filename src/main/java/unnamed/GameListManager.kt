/*
 * Holds the game catalogue and its game lists, parsed from a JSON payload, and updates them as
 * games are played. parseLists replaces both collections. It builds a kp list from every game, one
 * list per game_lists entry, and a dw list of uninstalled discover games. onGamePlayed stamps the
 * play time and moves the game to the front of the kp list, creating that list if none exists.
 * games and lists are shared mutable state, so lookups only find entries after parseLists has run.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import org.json.JSONObject
import androidx.compose.runtime.Stable
import com.brinetia.brinetia.util.storage.PrefUtils
import kotlin.Pair

@Stable
object GameListManager : BaseListManager() {
    private val keepPlayingTitleRes: Int = R.string.keep_playing
    private val discoverWeeklyTitleRes: Int = R.string.discover_weekly

    @JvmField
    var cachedListRef: GameListAdapter? = null

    override fun getTitleRes(): Int {
        return keepPlayingTitleRes
    }

    fun onGamePlayed(context: Context, pid: String) {
        // Despite its name, this holds the existing list of type kp, if there is one.
        val learnMoreLinkRes = lists.firstOrNull { it.type == "kp" }
        val game = games.firstOrNull { it.packageNumber == pid }
        // An unknown pid changes nothing, not even the saved last-played game.
        if (game == null) {
            return
        }
        game.lpl = System.currentTimeMillis()
        game.isInstall = true

        PrefUtils.saveString("last_played_game", game.packageNumber)

        if (learnMoreLinkRes != null) {
            learnMoreLinkRes.moveToFront(game.packageNumber)
            learnMoreLinkRes.markDirty(game.packageNumber)
        } else {
            // With no kp list yet, a new one is created that holds only this game.
            addList(createList(context, listOf(game), kpTitle))
        }
    }

    /**
     * Lists with no pids are dropped silently.
     */
    fun addList(list: GameListModel) {
        if (list.pids.isNotEmpty()) {
            lists.add(list)
        }
    }

    fun Game.buildLaunchBundle(
        listId: String?,
        source: ListSource?
    ): Bundle {
        val b: Bundle
        // A positioned source gets the analytics bundle plus its list and game positions. Other
        // sources take the matching list's game args, or the plain analytics bundle when no list
        // matches listId.
        if (source is ListSource.Positioned) {
            b = this.buildAnalyticsBundle()
            b.putInt("LIST_POSITION", source.listPosition)
            b.putInt("GAME_POSITION", source.gamePosition)
            b.putString("LIST_TYPE", source.listType)
            b.putString("LIST_TITLE", source.listTitle)
            return b
        }

        val list = findListByKey(listId)
        b = list?.buildGameArgs(this) ?: this.buildAnalyticsBundle()
        return b
    }

    fun findListByKey(key: String?): GameListModel? {
        // A null or empty key returns null without searching.
        if (key.isNullOrEmpty()) return null
        return lists.firstOrNull { it.id == key }
    }

    fun parseLists(context: Context?, json: JSONObject?): Pair<ArrayList<Game>, ArrayList<MixlistItem>>? {
        // A null payload returns null and leaves the current games and lists untouched.
        if (json == null) return null
        games.clear()
        lists.clear()

        val gameArray = JsonUtils.getJsonArray("games", json)
        val games = ArrayList<Game>()
        for (i in 0 until gameArray.length()) {
            val gameJson = JsonUtils.optJsonObjectAt(gameArray, i)
            gameJson?.let {
                val game = Game(it)
                games.add(game)
                // Each game JSON produces two separate Game objects, one for the returned list and
                // one for the shared games. Later changes such as onGamePlayed's therefore do not
                // reach the returned list.
                this.games.add(Game(it))
            }
        }

        ListTitle(JsonUtils.optJsonObject("bo_title", json))
        kpTitle = ListTitle(JsonUtils.optJsonObject("kp_title", json))
        discoverTitle = ListTitle(JsonUtils.optJsonObject("dw_title", json))
        // The kp list is built from every parsed game and keeps lastKey for later paging.
        val list = createList(context, this.games, kpTitle)

        list.lastEvaluatedKey = JsonUtils.optJsonObject("lastKey", json)
        this.addList(list)

        // The kp list's first pid becomes the saved last-played game, if the list is not empty.
        val firstGame = list.pids.firstOrNull()
        if (firstGame != null) {
            PrefUtils.saveString("last_played_game", firstGame)
        }

        val mixList = ArrayList<MixlistItem>()

        val gameListArray = JsonUtils.getJsonArray("game_lists", json)
        for (index in 0 until gameListArray.length()) {
            val listJson = JsonUtils.optJsonObjectAt(gameListArray, index)
            listJson?.let {
                // The array index is passed as the list's position. An entry with no pids adds no
                // list, but its MixlistItems are still returned.
                addList(GameListModel(it, index))
                mixList.addAll(MixlistItem.buildList(it, index))
            }
        }

        val dwTitle = discoverTitle
        val weeklyList = GameListModel(null, -1)
        // A missing or empty dw title falls back to the string resource, or to "" when context is
        // null.
        val weeklyTitle = dwTitle?.title.let {
            if (it.isNullOrEmpty()) context?.getString(discoverWeeklyTitleRes) ?: ""
            else it
        }
        weeklyList.title = weeklyTitle
        weeklyList.emoji = dwTitle?.emoji ?: ""
        weeklyList.type = "dw"
        // Only games that are neither installed nor discover-flagged are excluded; addIfAbsent
        // keeps each pid once. The list is kept only if at least one game qualifies.
        this.games.filter { it.installed.not() && it.isDiscover() }.forEach {
            weeklyList.addIfAbsent(it.packageNumber)
        }
        this.addList(weeklyList)
        return Pair(games, mixList)
    }

    init {
        MixlistRepository()
        GameDataSource()
    }
}
