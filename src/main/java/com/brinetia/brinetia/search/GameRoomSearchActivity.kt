/*
 * Searches game rooms within the pid passed in the launching intent. It gives the base search
 * screen its texts, empty-state image and a loader item, and sends queries and suggestion requests
 * through CommunicationManager with that pid. Replies carry a "rooms" JSON array that parseRooms
 * turns into GameRoom objects. A new search swaps in a fresh adapter, while a paginated one
 * appends to the current adapter.
 */
package com.brinetia.brinetia.search

import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment.GameRoomSearchAdapter
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONObject

class GameRoomSearchActivity : SearchActivity<GameRoom>() {
    companion object {
        const val SEARCH_PID = "pid"
    }

    /**
     * Stays empty when the intent has no pid extra, and is still sent with every request.
     */
    private var pid = ""

    private fun parseRooms(data: JSONObject): List<GameRoom> {
        val array = JSONParser.parseJSONArray(data, "rooms")
        val rooms = mutableListOf<GameRoom>()
        for (i in 0 until array.length()) {
            rooms.add(GameRoom.getGameRoom(JSONParser.parseJSONObject(array,i)))
        }
        return rooms
    }

    /**
     * Placeholder row: an anonymous GameRoom whose isLoader returns true.
     */
    override fun getLoader(): GameRoom
        {
            return object : GameRoom() {
                override fun isLoader(): Boolean
                    = true
            }
        }

    override fun getBackgroundText(): String
        {
            return getString(R.string.game_room_search_description)
        }

    override fun getEmptyImageResource(): Int
        {
            return R.drawable.search_for_people_bear
        }

    override fun getEmptyText(): String
        {
            return getString(R.string.game_room_search_empty)
        }

    override fun getHint(): String
        {
            return getString(R.string.game_room_search_title)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pid = intent.getStringExtra(SEARCH_PID) ?: ""
    }

    override fun search(query: String, paginated: Boolean, callback: BrinetiaHttpResponseHandler) {
        // Paging skips the rooms already shown, so with 20 loaded the next request skips 20. If
        // the adapter is not a GameRoomSearchAdapter, skip falls back to 0.
        val skip = if (paginated) {
            (getSearchAdapter() as? GameRoomSearchAdapter)?.getAllItemCount() ?: 0
        } else {
            0
        } //if searching new instead of paginating, make sure to skip 0 results
        CommunicationManager.getInstance().searchGameRooms(this, query, pid, skip, callback)
    }

    override fun getSuggestions(
        query: String,
        callback: BrinetiaHttpResponseHandler
    ) {
        CommunicationManager.getInstance().getGameRoomSuggestions(this, query, pid, callback)
    }

    override fun onPaginated(data: JSONObject) {
        val rooms = parseRooms(data)
        // An empty page means there are no more results, so paging is marked complete.
        setPagingComplete(rooms.isEmpty())
        (getSearchAdapter() as? GameRoomSearchAdapter)?.addPaginatedRooms(rooms)
    }

    override fun onSearched(data: JSONObject) {
        val rooms = parseRooms(data)
        // A new adapter drops the previous results instead of appending to them.
        setSearchAdapter(GameRoomSearchAdapter())
        (getSearchAdapter() as? GameRoomSearchAdapter)?.addGameRooms(rooms)
    }
}
