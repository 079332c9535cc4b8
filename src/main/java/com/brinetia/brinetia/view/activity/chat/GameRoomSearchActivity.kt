package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.RequestParams
import com.brinetia.brinetia.view.activity.abstracts.BaseSearchActivity
import org.json.JSONObject
import unnamed.Api
import unnamed.JsonUtils
import unnamed.RequestContext
import unnamed.ResponseCallback
import unnamed.RoomAdapterSource
import unnamed.RoomDetails
import unnamed.RoomModel
import unnamed.RoomSearchAdapter

/**
 * Search endpoints are always scoped to the game id read from the launching intent.
 */
class GameRoomSearchActivity : BaseSearchActivity<RoomModel>() {

    companion object {
        const val PID_ARG = "pid"
    }

    var pid: String = ""

    override fun createAdapterSource() = RoomAdapterSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so both search requests still send a "pid"
        // parameter.
        pid = intent.getStringExtra(PID_ARG) ?: ""
    }

    override fun search(query: String, onSuccess: ResponseCallback) {
        val params = RequestParams()
        params.add("query", query)
        params.add("pid", pid)

        Api.get("gameroom/suggest", RequestContext(this).context, params, onSuccess)
    }

    override fun searchRooms(query: String, next: Boolean, onSuccess: ResponseCallback) {

        var start = 0

        // when loading the next page, the search starts after the rooms already loaded
        if (next) {
            // The next page starts after the rooms already held. For example, 20 loaded rooms give
            // start = 20. If the adapter is not a RoomSearchAdapter, it falls back to 0.
            val rAdapter = adapter as? RoomSearchAdapter?
            start = rAdapter?.models?.size ?: 0
        }

        val params = RequestParams()
        params.add("query", query)
        params.add("pid", pid)
        params.put("start", start)

        Api.get("gameroom/search", RequestContext(this).context, params, onSuccess)
    }

    override fun showResults(results: JSONObject) {
        val roomResults = parseRooms(results)
        // A fresh adapter replaces the old one, so earlier results and paging position are
        // dropped.
        val roomsAdapter = RoomSearchAdapter()
        adapter = roomsAdapter
        roomsAdapter.details.clear()
        roomsAdapter.models.clear()
        // Details and models are filled in the same order so that both lists describe the same
        // rooms.
        roomsAdapter.details += RoomDetails.fromModels(roomResults)
        roomsAdapter.models += roomResults

        roomsAdapter.notifyDataSetChanged()
    }

    override fun appendResults(data: JSONObject) {
        val pageResults = parseRooms(data)
        // Set from this page alone, even when the adapter check below fails and the page is
        // discarded.
        isResultEmpty = pageResults.isEmpty()
        val roomsAdapter = adapter as? RoomSearchAdapter
        if (roomsAdapter != null) {
            val oldSize = roomsAdapter.details.size
            roomsAdapter.details.plusAssign(RoomDetails.fromModels(pageResults))
            roomsAdapter.models.plusAssign(pageResults)

            // Only the new rows are announced. For example, 20 existing details plus 10 new ones
            // give insert(20, 10).
            roomsAdapter.notifyItemRangeInserted(oldSize, roomsAdapter.details.size - oldSize)
        }
    }

    /**
     * Rooms keep the order of the "rooms" array. An empty array gives an empty list.
     */
    fun parseRooms(json: JSONObject): List<RoomModel> {
        val array = JsonUtils.getArray(json, "rooms")
        val rooms = mutableListOf<RoomModel>()

        for (i in 0 until array.length()) {
            val room = JsonUtils.getObject(array, i)
            rooms += RoomModel.fromJson(room, false)
        }

        return rooms
    }

    override fun getSearchTitle() = getString(R.string.game_room_search_title)
    override fun getDescription() = getString(R.string.game_room_search_description)
    @DrawableRes override fun getEmptyIcon() = R.drawable.search_for_people_bear
    override fun getEmptyText() = getString(R.string.game_room_search_empty)
}
