package com.brinetia.brinetia.view.views.game

import com.brinetia.brinetia.start.AppTest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.json.JSONArray
import org.junit.Test
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import kotlinx.coroutines.runBlocking
import com.brinetia.brinetia.model.singleton.user.UserManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.user.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.mixlistCompose.dataSource.collectGames
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.common.model.models.game.Game

/** The games tab (tab 0) of the main screen, filled from the server's fetchgames. */
class GamesListTest : AppTest() {

    private fun find(view: View): GamesView? = when (view) {
        is GamesView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The games the server stand-in serves, by pid. */
    private fun servedPids(): Set<String> {
        val json = javaClass.getResource("/com/brinetia/stub/server/games.json")!!.readText()
        val games = JSONArray(json)
        return (0 until games.length()).map { games.getJSONObject(it).getString("pid") }.toSet()
    }

    @Test
    fun completeUserSeesTheServersGames() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        assertEquals(MainActivity::class.java, main.javaClass)
        val view = find(main.window.decorView)!!
        val adapter = view.gameAdapter!!
        assertSame(adapter, view.recyclerView.adapter)
        // the list rows hold the games the server answered to fetchgames (other rows are headers)
        fun shown() = adapter.games.map { it.packageNumber }.filter { it.isNotEmpty() }.toSet()
        StartSupport.settleUntil { shown() == servedPids() }
        assertEquals(servedPids(), shown())
        assertEquals("Tile Merge", adapter.games.first { it.packageNumber == "com.example.games.tilemerge" }.title)
    }

    /** With more games than a page holds, the tab shows the first page and, scrolled to its end, the next (fetchgames/moreinstalls with the page's lastKey). */
    @Test
    fun scrolledToTheEndLoadsTheNextPage() {
        val backend = StartSupport.server.backend()
        backend.setGamesPageSize(5)
        try {
            val app = RuntimeEnvironment.getApplication()
            // no games kept from an earlier test in this JVM: the list starts from the first page
            GameManager.clearGames(app, StoredUser.complete().uid)
            runBlocking { GameListManager.clearGames(app) }
            val view = find(StartSupport.follow(LaunchActivity::class.java).window.decorView)!!
            val adapter = view.gameAdapter!!
            fun shown() = adapter.games.map { it.packageNumber }.filter { it.isNotEmpty() }.toSet()
            StartSupport.settleUntil { shown().isNotEmpty() }
            assertEquals(servedPids().take(5).toSet(), shown())

            view.recyclerView.scrollToPosition(adapter.itemCount - 1)
            StartSupport.settleUntil { shown().size > 5 }
            assertEquals(servedPids(), shown())
        } finally {
            backend.setGamesPageSize(20)
            // the short first page is not kept for later tests
            GameManager.clearGames(RuntimeEnvironment.getApplication(), UserManager.getLocalUser()?.uid ?: "")
            runBlocking { GameListManager.clearGames(RuntimeEnvironment.getApplication()) }
        }
    }

    /**
     * A list of more than 500 rows, scrolled near its top, drops the rows past 500 and tells its
     * recycler so: the games tab, and a list of the old layer's paginated adapter.
     */
    @Test
    fun aLongListScrolledNearItsTopTellsItsRecyclerOfTheRowsItDrops() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val view = find(main.window.decorView)!!
        val adapter = view.gameAdapter!!
        StartSupport.settleUntil { adapter.games.any { it.packageNumber.isNotEmpty() } }
        fun removals(adapter: RecyclerView.Adapter<*>) = mutableListOf<Pair<Int, Int>>().also { removed ->
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart to itemCount }
            })
        }
        val gamesRemoved = removals(adapter)
        val game = adapter.games.first { it.packageNumber.isNotEmpty() }
        adapter.games.addAll(adapter.itemCount - 1, List(600) { game })
        adapter.notifyItemRangeInserted(adapter.itemCount - 601, 600)
        val count = adapter.itemCount
        StartSupport.settle(300)
        view.recyclerView.scrollBy(0, 50)
        assertEquals(listOf(500 to count - 500), gamesRemoved)
        assertEquals(500, adapter.itemCount)

        // the old layer's base adapter, with rows of plain text
        val old = object : com.brinetia.brinetia.pagination.PaginatedAdapter<User>(R.attr.colorBackground) {
            init { mItems.addAll(List(600) { User() }) }
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "row" }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val oldRemoved = removals(old)
        val list = PaginatedRecycler(main, Robolectric.buildAttributeSet().build()).apply {
            layoutManager = LinearLayoutManager(main)
            this.adapter = old
            getMoreItems = {}
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        list.scrollBy(0, 50)
        assertEquals(listOf(500 to 100), oldRemoved)
        assertEquals(500, old.itemCount)
    }

    /** A games reply naming a game already stored updates that game's row instead of dropping it. */
    @Test
    fun aGameCollectedAgainIsKeptWithItsNewValues() {
        val games = GameDataSource().gameDao
        val game = Game().apply { packageNumber = "com.example.games.collected"; title = "Collected" }
        runBlocking {
            games.deleteItem(game.packageNumber)
            collectGames(games, listOf(game))
            collectGames(games, listOf(game.apply { title = "Collected again" }))
            assertEquals("Collected again", games.getItemAsync(game.packageNumber)?.title)
            games.deleteItem(game.packageNumber)
        }
    }

    /** Once the pin moves to another game, a change to the game pinned before does not become the selected game. */
    @Test
    fun aGamePinnedBeforeIsNoLongerSelected() {
        val model = MixlistViewModel()
        val games = model.gamesSource.gameDao
        val items = model.mixlistSource.mixlistDao
        val first = Game().apply { packageNumber = "com.example.games.pinfirst"; title = "First" }
        val second = Game().apply { packageNumber = "com.example.games.pinsecond"; title = "Second" }
        try {
            runBlocking {
                items.deleteAllItems()
                games.insert(first)
                games.insert(second)
                items.insertItems(listOf(MixlistItem.fromGame(first)))
            }
            StartSupport.settleUntil { model.selectedGame.value?.packageNumber == first.packageNumber }
            runBlocking {
                items.deleteAllItems()
                items.insertItems(listOf(MixlistItem.fromGame(second)))
            }
            StartSupport.settleUntil { model.selectedGame.value?.packageNumber == second.packageNumber }
            val selected = mutableListOf<String?>()
            model.selectedGame.observeForever { selected += it?.packageNumber }
            runBlocking { games.update(first.apply { title = "First renamed" }) }
            StartSupport.settle()
            assertEquals(setOf(second.packageNumber), selected.toSet())
        } finally {
            runBlocking {
                items.deleteAllItems()
                games.deleteItem(first.packageNumber)
                games.deleteItem(second.packageNumber)
            }
        }
    }
}
