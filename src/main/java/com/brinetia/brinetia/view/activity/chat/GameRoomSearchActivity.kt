package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.view.activity.abstracts.SearchActivity
import org.json.JSONObject
import com.brinetia.brinetia.api.singleton.CommunicationManager
import unnamed.JsonUtils
import unnamed.RequestContext
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomSearchAdapter

/**
 * Search endpoints are always scoped to the game id read from the launching intent.
 */
class GameRoomSearchActivity : SearchActivity<GameRoom>() {

    companion object {
        const val PID_ARG = "pid"
    }

    var pid: String = ""

    /** The row shown at the end of the results while a further page loads. */
    override val loader: GameRoom
        get() = object : GameRoom() { override val isLoader = true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so both search requests still send a "pid"
        // parameter.
        pid = intent.getStringExtra(PID_ARG) ?: ""
    }

    override fun getSuggestions(query: String, onSuccess: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("query", query)
        params.add("pid", pid)

        CommunicationManager.brinetiaGet("gameroom/suggest", RequestContext(this).context, params, onSuccess)
    }

    override fun search(query: String, next: Boolean, onSuccess: BrinetiaHttpResponseHandler) {

        var start = 0

        // when loading the next page, the search starts after the rooms already loaded
        if (next) {
            // The next page starts after the rooms already held. For example, 20 loaded rooms give
            // start = 20. If the adapter is not a GameRoomSearchAdapter, it falls back to 0.
            val rAdapter = searchAdapter as? GameRoomSearchAdapter?
            start = rAdapter?.allItemCount ?: 0
        }

        val params = BrinetiaParams()
        params.add("query", query)
        params.add("pid", pid)
        params.put("start", start)

        CommunicationManager.brinetiaGet("gameroom/search", RequestContext(this).context, params, onSuccess)
    }

    override fun onSearched(results: JSONObject) {
        val roomResults = parseRooms(results)
        // A fresh adapter replaces the old one, so earlier results and paging position are
        // dropped.
        val roomsAdapter = GameRoomSearchAdapter()
        searchAdapter = roomsAdapter
        // The adapter keeps the shown (filtered) rooms and all rooms in the same order.
        roomsAdapter.addGameRooms(roomResults)
    }

    override fun onPaginated(data: JSONObject) {
        val pageResults = parseRooms(data)
        // Set from this page alone, even when the adapter check below fails and the page is
        // discarded.
        pagingComplete = pageResults.isEmpty()
        val roomsAdapter = searchAdapter as? GameRoomSearchAdapter
        // Only the new rows are announced. For example, 20 existing rows plus 10 new ones give
        // insert(20, 10).
        roomsAdapter?.addPaginatedRooms(pageResults)
    }

    /**
     * Rooms keep the order of the "rooms" array. An empty array gives an empty list.
     */
    fun parseRooms(json: JSONObject): List<GameRoom> {
        val array = JsonUtils.getArray(json, "rooms")
        val rooms = mutableListOf<GameRoom>()

        for (i in 0 until array.length()) {
            val room = JsonUtils.getObject(array, i)
            rooms += GameRoom.getGameRoom(room, false)
        }

        return rooms
    }

    override val hint get() = getString(R.string.game_room_search_title)
    override val backgroundText get() = getString(R.string.game_room_search_description)
    @get:DrawableRes override val emptyImageResource get() = R.drawable.search_for_people_bear
    override val emptyText get() = getString(R.string.game_room_search_empty)
}
