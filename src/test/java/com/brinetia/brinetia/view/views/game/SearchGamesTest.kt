package com.brinetia.brinetia.view.views.game

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.game.GameSuggestionsAdapter
import com.brinetia.brinetia.recycler.adapter.game.SearchGameAdapter
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The search tab (tab 9) of the main screen: a submitted query shows the server's matching games; a typed one, their titles as suggestions. */
class SearchGamesTest : AppTest() {

    private fun find(view: View): SearchGamesView? = when (view) {
        is SearchGamesView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The titles of the games the server stand-in serves. */
    private fun servedTitles(): List<String> {
        val games = JSONArray(javaClass.getResource("/com/brinetia/stub/server/games.json")!!.readText())
        return (0 until games.length()).map { games.getJSONObject(it).getString("tit") }
    }

    @Test
    fun submittedQueryShowsTheMatchingGames() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        main.findViewById<View>(R.id.search_tab).findViewById<View>(R.id.shrink).performClick()
        StartSupport.settle(300)
        val view = find(main.window.decorView)!!

        view.searchBox.setText("ar")
        view.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the view model's results reach the screen's list through its data binding
        val recycler: RecyclerView = view.binding.searchRecycler
        val end = System.currentTimeMillis() + 20_000
        while (recycler.adapter !is SearchGameAdapter && System.currentTimeMillis() < end) StartSupport.settle(100)
        assertSame(view.searchGamesViewModel.adapter, recycler.adapter)
        val expected = servedTitles().filter { it.contains("ar", ignoreCase = true) }
        assertEquals(listOf("Fruit Farm", "Word Garden", "Star Fleet Tactics"), expected)
        // the rows the adapter gives: a title row, then one row per matching game showing its title
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(expected.size + 1, adapter.itemCount)
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) } }
        assertEquals(expected, rows.flatMap { texts(it.itemView) }.filter { it in servedTitles() })
    }

    @Test
    fun typedQueryShowsTheMatchingTitlesAsSuggestions() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        main.findViewById<View>(R.id.search_tab).findViewById<View>(R.id.shrink).performClick()
        StartSupport.settle(300)
        val view = find(main.window.decorView)!!

        // typing (no submit) asks for suggestions as the text watcher does
        view.searchBox.setText("star")
        val recycler: RecyclerView = view.binding.searchRecycler
        val end = System.currentTimeMillis() + 20_000
        while (recycler.adapter !is GameSuggestionsAdapter && System.currentTimeMillis() < end) StartSupport.settle(100)
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) } }
        assertEquals(servedTitles().filter { it.contains("star", ignoreCase = true) }, rows.flatMap { texts(it.itemView) }.filter { it in servedTitles() })
    }
}
