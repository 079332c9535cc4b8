/*
 * Keeps a paged list of active game rooms loaded from the server, and passes room changes on to
 * whichever GameRoomManager is currently set. fetchItems requests a page from GameRoomApi, using
 * the oldest held userTimeStamp as the cursor. parseGameRoomList then feeds each parsed room
 * through addActiveRoom, which skips duplicate ids and empty ids. Notification, increment and
 * remove calls update both the current manager and the local list, then call the matching
 * listener. Callers read rooms only through the filtered activeRooms view, and clear resets the
 * list, scroll state, manager and listeners together.
 */
package com.brinetia.brinetia.model.singleton.chat

import android.content.Context
import android.os.Parcelable
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.PaginatedManager
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.chat.Room
import org.json.JSONArray

object UltraRoomManager : PaginatedManager() {

    private val activeRoomList = mutableListOf<GameRoom>()

    var roomScrollState: Parcelable? = null
    @get:JvmName("currentGameChatRoomManagerValue") @set:JvmName("assignCurrentGameChatRoomManager") var currentGameChatRoomManager: GameRoomManager? = null
    var gameRoomListener: ((GameRoom) -> Unit)? = null
    var gameRoomRemoveListener: ((GameRoom) -> Unit)? = null
    var gameRoomAddListener: ((GameRoom) -> Unit)? = null

    // Room with the oldest user timestamp, used as the paging cursor
    private fun getLastRoomForFetch(): GameRoom? {
        // Sorting ascending puts the smallest userTimeStamp first, so for stamps 500, 200 and 900
        // the cursor is the room at 200; an empty list gives null.
        val myRooms = activeRoomList.sortedBy { it.userTimeStamp }
        return myRooms.getOrNull(0)
    }

    fun addActiveRoom(room: GameRoom) {
        // A room whose roomId is already held stays as it is and is not replaced; a new room with
        // a non-empty id is inserted at the front.
        if (activeRoomList.firstOrNull { it.roomId == room.roomId } == null) {
            if (room.roomId.isNotEmpty()) {
                activeRoomList.add(0, room)
            }
        }
    }

    fun addGameRoom(gameRoom: GameRoom?) {
        currentGameChatRoomManager?.addGameRoom(gameRoom)
    }

    fun addGameRoomFromNotification(gameRoom: GameRoom?) {
        currentGameChatRoomManager?.addGameRoomFromNotification(gameRoom)
        if (gameRoom != null) {
            addActiveRoom(gameRoom)
            // The add listener runs only when updateRoomState returns a non-null room for the
            // filtered list.
            GameRoomManager.updateRoomState(gameRoom, activeRooms)?.let { room ->
                gameRoomAddListener?.invoke(room)
            }
        }
    }

    fun clear() {
        currentGameChatRoomManager = null
        roomScrollState = null
        activeRoomList.clear()
        gameRoomListener = null
        gameRoomAddListener = null
        gameRoomRemoveListener = null
    }

    override fun fetchItems(
        context: Context,
        clear: Boolean,
        onPageSuccess: (() -> Unit)?,
        onPageFailure: ((String, String, Int) -> Unit)?
    ): Boolean {
        // The base class decides whether a fetch may start; if it refuses, no request is sent and
        // false is returned.
        if (!super.fetchItems(context, clear, onPageSuccess, onPageFailure)) return false

        GameRoomApi(context).run {
            // A clearing fetch starts from 0; otherwise the oldest held userTimeStamp is the
            // cursor, falling back to 0 when the list is empty.
            val lastRoomUserTimeStamp = if (clear) 0L else getLastRoomForFetch()?.userTimeStamp ?: 0L
            fetchActiveRooms(lastRoomUserTimeStamp,
                    object : BrinetiaHttpResponseHandler() {
                        // Taken when the handler is built, before the response arrives, and passed
                        // to canCompletePagination for non-clearing pages.
                        private val startTimeMillis = System.currentTimeMillis()
                        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                            super.onFailure(errorDomain, errorMessage, errCode)
                            onPageFailure?.invoke(errorDomain, errorMessage, errCode)
                        }

                        override fun onSuccess(response: BrinetiaServerResponse) {
                            super.onSuccess(response)
                            onFetchSuccess(clear)
                            if (clear) {
                                roomScrollState = null
                                activeRoomList.clear()
                            } else if (!canCompletePagination(startTimeMillis)) return

                            val rooms = JSONParser.parseJSONArray(response.data, "rooms")
                            parseGameRoomList(rooms)

                            // An empty page marks paging complete, but onPageSuccess still runs
                            // afterwards.
                            if (rooms.length() == 0) {
                                setPagingComplete()
                            }

                            onPageSuccess?.invoke()
                        }
                    })
        }
        return true
    }

    fun getActiveRoom(roomId: String): GameRoom? =
        activeRooms.firstOrNull { it.roomId == roomId }

    /**
     * Rebuilt from the raw list on each read, so getActiveRoom and the increment and notification
     * paths only see rooms that pass the filter.
     */
    val activeRooms: List<GameRoom> get() = Room.getFilteredRooms(activeRoomList)

    fun getCurrentGameChatRoomManager(): GameRoomManager? = currentGameChatRoomManager

    fun getGameRoom(roomId: String): GameRoom? = currentGameChatRoomManager?.getGameRoom(roomId)

    fun getGameRoomRequestManager(roomId: String): JoinRequestManager? =
            currentGameChatRoomManager?.getJoinRequestManager(roomId)

    fun incrementRoom(room: GameRoom?) {
        currentGameChatRoomManager?.incrementRoom(room)
        if (room != null) {
            GameRoomManager.incrementGameRoom(room.roomId, activeRooms)?.let { gameRoom ->
                gameRoomListener?.invoke(gameRoom)
            }
        }
    }

    fun parseGameRoomList(rooms: JSONArray) {
        val totalRooms = arrayListOf<GameRoom>()
        val roomLength = rooms.length()
        if (roomLength > 0) {
            for (i in 0 until roomLength) {
                totalRooms.add(GameRoom.getGameRoom(JSONParser.parseJSONObject(rooms, i)))
            }
        }

        if (totalRooms.size > 1) {
            // The sort is ascending, but addActiveRoom inserts at index 0, so stamps 3, 1, 2 end
            // up in list order 3, 2, 1 with the newest room first.
            totalRooms.sortBy { it.timeStamp }
        }

        totalRooms.forEach {
            addActiveRoom(it)
        }
    }

    fun removeRoom(room: GameRoom?) {
        currentGameChatRoomManager?.removeRoom(room)
        if (room != null) {
            // Removal works on the unfiltered list, and the remove listener runs even if no room
            // with that id was held.
            GameRoomManager.removeGameRoom(activeRoomList, room.roomId)
            gameRoomRemoveListener?.invoke(room)
        }
    }

    fun setCurrentGameChatRoomManager(gameChatRoomManager: GameRoomManager?) {
        this.currentGameChatRoomManager = gameChatRoomManager
    }

    fun replaceGameRoom(room: GameRoom?) {
        room?.let {
            GameRoomManager.replaceGameRoom(activeRoomList, room)
        }
    }

}
