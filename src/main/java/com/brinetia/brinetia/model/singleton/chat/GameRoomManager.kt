/*
 * Holds three lists of chat rooms for one game, pid: created, joined and trending (kept as
 * popular). They are filled page by page from fetchGameRooms and kept in step with the server's
 * replies to room actions. Each action sends a GameRoomApi call through getRoomResponseHandler,
 * which parses the returned room and passes it to a callback that replaces, inserts or removes it
 * in the lists, often also telling UltraRoomManager. Lookups and the chat button read filtered
 * views of the lists, and listeners report rooms added, removed or bumped by incoming events. It
 * also caches one JoinRequestManager and a draft room used for creation.
 */
package com.brinetia.brinetia.model.singleton.chat

import android.content.Context
import androidx.annotation.AttrRes
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.PaginatedManager
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.chat.Room
import com.brinetia.brinetia.view.activity.game.GameDetails
import org.json.JSONArray

class GameRoomManager(val pid: String) : PaginatedManager() {

    private var joinRequestManager: JoinRequestManager? = null
    /**
     * Rooms reach these lists through addRoom, which skips duplicates and empty ids, or are
     * inserted at the front by notification, create and join.
     */
    private val createdRoomList = arrayListOf<GameRoom>()
    private val joinedRoomList = arrayListOf<GameRoom>()
    private val popularRoomList = arrayListOf<GameRoom>()

    var gameRoomListener: ((GameRoom) -> Unit)? = null
    var gameRoomRemoveListener: ((GameRoom) -> Unit)? = null
    var gameRoomAddListener : ((GameRoom) -> Unit)? = null

    /**
     * A null room does nothing; otherwise the room goes to the front of the joined list if its id
     * is new there.
     */
    fun addGameRoomFromNotification(gameRoom: GameRoom?) {
        gameRoom?.let {
            // Inserted at the front only when its roomId is not already held in joined rooms.
            if (joinedRoomList.none { room -> room.roomId == it.roomId }) joinedRoomList.add(0, it)
            UltraRoomManager.addActiveRoom(it)
            // The add listener fires only when a room with that id is found in the filtered views,
            // and that room first takes the notification's state and pendingRequests; otherwise
            // the method stops.
            val room = updateRoomState(gameRoom, allRooms) ?: return
            gameRoomAddListener?.invoke(room)
        }
    }

    /**
     * Files a room by state: 3 goes to created rooms and any other state of 1 or more to joined
     * rooms. A null room, or a state below 1 such as 0, is dropped. E.g. state 2 lands in the
     * joined list.
     */
    fun addGameRoom(gameRoom: GameRoom?) {
        when {
            gameRoom == null -> return
            gameRoom.state == 3 -> addRoom(createdRoomList, gameRoom)
            gameRoom.state >= 1 -> addRoom(joinedRoomList, gameRoom)
        }
    }

    /**
     * Prepares the draft used by createGameRoom; with a null game the image is empty and the
     * minimum chat level is null.
     */
    fun createChatRoom(game: Game?) {
        creatorRoom = GameRoom(pid, game?.imgURL ?: "", game?.minChatLevel)
    }

    /**
     * Sends nothing and returns false when the base fetchItems refuses; otherwise asks for the
     * next page and returns true at once, before the reply.
     */
    override fun fetchItems(context: Context, clear: Boolean, onDone: (() -> Unit)?, onError: ((String, String, Int) -> Unit)?): Boolean {
        if (!super.fetchItems(context, clear, onDone, onError)) return false
        // Joined rooms page by the timeStamp of the last joined room held, and trending rooms by
        // how many are held; a refresh or an empty joined list starts at 0. E.g. 20 trending rooms
        // held gives offset 20.
        val nextLastActive = if (clear || joinedRoomList.isEmpty()) 0L else joinedRoomList.last().timeStamp
        val nextOffset = if (clear) 0 else popularRoomList.size
        GameRoomApi(context).fetchGameRooms(pid, nextLastActive, nextOffset, object : BrinetiaHttpResponseHandler() {

            // Taken when the handler is built, just before sending, and passed to
            // canCompletePagination when a page reply arrives.
            private val startTime = System.currentTimeMillis()

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                onFetchSuccess(clear)
                // A refresh empties all three lists, then refills created rooms and the general
                // room, which joins the list only at userEligibility 4. A page reply instead stops
                // here, with no onDone, when canCompletePagination returns false.
                if (clear) {
                    createdRoomList.clear()
                    joinedRoomList.clear()
                    popularRoomList.clear()
                    parseGameRoomList(JSONParser.parseJSONArray(response.data, "created_rooms"), createdRoomList)
                    val generalRoom = GameRoom.GeneralGameRoom(JSONParser.parseJSONObject(response.data, "general_room"))
                    if (generalRoom.userEligibility == 4) addRoom(joinedRoomList, generalRoom)
                } else if (!canCompletePagination(startTime)) return
                val joinedArray = JSONParser.parseJSONArray(response.data, "joined_rooms")
                parseGameRoomList(joinedArray, joinedRoomList)
                val allArray = JSONParser.parseJSONArray(response.data, "trending_rooms")
                for (i in 0 until allArray.length()) {
                    addRoom(popularRoomList, GameRoom.getGameRoom(JSONParser.parseJSONObject(allArray, i)))
                }
                // Paging ends only when both the joined and trending arrays come back empty; an
                // empty created array has no effect.
                if (allArray.length() == 0 && joinedArray.length() == 0) setPagingComplete()
                onDone?.invoke()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onError?.invoke(errorDomain, errorMessage, errCode)
            }
        })
        return true
    }

    /**
     * Applies a given response the way a fetch reply does, but sends no request and skips the
     * pagination check, the end-of-paging step and the callback.
     */
    fun fetchItemsTest(clear : Boolean, response : BrinetiaServerResponse) {
        onFetchSuccess(clear)
        if (clear) {
            createdRoomList.clear()
            joinedRoomList.clear()
            popularRoomList.clear()
            val createdArray = JSONParser.parseJSONArray(response.data, "created_rooms")
            parseGameRoomList(createdArray, createdRoomList)
            val generalRoom = GameRoom.GeneralGameRoom(JSONParser.parseJSONObject(response.data, "general_room"))
            if (generalRoom.userEligibility == 4) addRoom(joinedRoomList, generalRoom)
        }
        val joinedArray = JSONParser.parseJSONArray(response.data, "joined_rooms")
        parseGameRoomList(joinedArray, joinedRoomList)
        val allArray = JSONParser.parseJSONArray(response.data, "trending_rooms")
        for (i in 0 until allArray.length()) {
            addRoom(popularRoomList, GameRoom.getGameRoom(JSONParser.parseJSONObject(allArray, i)))
        }
    }

    // Actions

    fun createGameRoom(
        context: Context,
        onCreateSuccess: (GameRoom) -> Unit,
        onCreateFailure: (String, String, Int) -> Unit
    ) {
        // Nothing is sent while no draft exists. On success the draft is reset to a blank one that
        // reuses the new room's image and minimum level, and the room goes to the front of created
        // rooms.
        creatorRoom?.let {
            GameRoomApi(context).createGameRoom(it, getRoomResponseHandler({ gameRoom ->
                creatorRoom = GameRoom(pid, gameRoom.imageURL, gameRoom.minLevel)
                createdRoomList.add(0, gameRoom)
                UltraRoomManager.addActiveRoom(gameRoom)
                onCreateSuccess(gameRoom)
            }, onCreateFailure))
        }
    }

    fun deleteGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        onDeleteSuccess: () -> Unit,
        onDeleteFailure: (String, String, Int) -> Unit
    ) {
        gameRoom?.let {
            // On success the room leaves the created and trending lists; the joined list is left
            // as is.
            GameRoomApi(context).deleteGameRoom(it, getRoomResponseHandler({
                removeGameRoom(createdRoomList, gameRoom.roomId)
                removeGameRoom(popularRoomList, gameRoom.roomId)
                onDeleteSuccess()
            }, onDeleteFailure))
        }
    }

    fun editGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        onEditSuccess: () -> Unit,
        onEditFailure: (String, String, Int) -> Unit
    ) {
        gameRoom?.let {
            // The server's copy replaces the held room in each list where its id appears; nothing
            // is added.
            GameRoomApi(context).editGameRoom(it, getRoomResponseHandler({ room ->
                replaceGameRoom(room)
                onEditSuccess()
            }, onEditFailure))
        }
    }

    fun joinGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        onJoinSuccess: () -> Unit,
        onJoinFailure: (String, String, Int) -> Unit
    ) {
        gameRoom?.let {
            GameRoomApi(context).joinGameRoom(it, getRoomResponseHandler({ newGameRoom ->
                replaceGameRoom(newGameRoom)
                // The joined room is replaced in place wherever it already appears, then moved to
                // the top of the joined list.
                removeGameRoom(joinedRoomList, newGameRoom.roomId)
                joinedRoomList.add(0, newGameRoom)
                UltraRoomManager.addActiveRoom(newGameRoom)
                onJoinSuccess()
            }, onJoinFailure))
        }
    }

    fun cancelGameRoomRequest(
        context: Context,
        gameRoom: GameRoom?,
        onCancelSuccess: () -> Unit,
        onCancelFailure: (String, String, Int) -> Unit
    ) {
        gameRoom?.let {
            GameRoomApi(context).cancelRequest(it, getRoomResponseHandler({ newGameRoom ->
                replaceGameRoom(newGameRoom)
                onCancelSuccess()
            }, onCancelFailure))
        }
    }

    fun leaveGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        onLeaveSuccess: () -> Unit,
        onLeaveFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit
    ) {
        gameRoom?.let {
            // Removal from joined rooms happens first, so the replace that follows updates only
            // created and trending copies.
            GameRoomApi(context).leaveGameRoom(it, getRoomResponseHandler({ newGameRoom ->
                removeGameRoom(joinedRoomList, newGameRoom.roomId)
                replaceGameRoom(newGameRoom)
                onLeaveSuccess()
            }, onLeaveFailure))
        }
    }

    fun requestToJoinGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        message: String,
        onRequestSuccess: () -> Unit,
        onRequestFailure: (String, String, Int) -> Unit
    ) {
        gameRoom?.let {
            GameRoomApi(context).requestToJoinRoom(it, message, getRoomResponseHandler({ room ->
                replaceGameRoom(room)
                onRequestSuccess()
            }, onRequestFailure))
        }
    }

    fun removeRoom(gameRoom: GameRoom?) {
        // Drops the room from the joined and trending lists, keeping any created copy, and tells
        // gameRoomRemoveListener.
        gameRoom?.let {
            removeGameRoom(joinedRoomList, gameRoom.roomId)
            removeGameRoom(popularRoomList, gameRoom.roomId)
            gameRoomRemoveListener?.invoke(gameRoom)
        }
    }

    fun updateGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        onUpdateSuccess: (GameRoom) -> Unit,
        onUpdateFailure: ((String, String, Int) -> Unit)?
    ) {
        gameRoom?.let {
            GameRoomApi(context).updateGameRoom(it, getRoomResponseHandler({ room ->
                replaceGameRoom(room)
                onUpdateSuccess(room)
            }, onUpdateFailure))
        }
    }

    /**
     * Refreshes held rooms from the first page without touching paging. With no created and no
     * joined rooms it succeeds at once and sends no request.
     */
    fun updateGameRooms(context: Context, onFetchSuccess: () -> Unit, onError: ((String, String, Int) -> Unit)?) {
        if (createdRoomList.isEmpty() && joinedRoomList.isEmpty()) {
            onFetchSuccess()
            return
        }
        GameRoomApi(context).fetchGameRooms(pid, 0, 0, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                val generalRoom = GameRoom.GeneralGameRoom(JSONParser.parseJSONObject(response.data, "general_room"))
                // Only rooms already present are replaced; rooms that are new on the server, and
                // all trending rooms, are not added here.
                replaceGameRoom(joinedRoomList, generalRoom)
                val createdArray = JSONParser.parseJSONArray(response.data, "created_rooms")
                for (i in 0 until createdArray.length()) {
                    replaceGameRoom(createdRoomList, GameRoom.getGameRoom(JSONParser.parseJSONObject(createdArray, i)))
                }
                val joinedArray = JSONParser.parseJSONArray(response.data, "joined_rooms")
                for (i in 0 until joinedArray.length()) {
                    replaceGameRoom(joinedRoomList, GameRoom.getGameRoom(JSONParser.parseJSONObject(joinedArray, i)))
                }
                onFetchSuccess()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onError?.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    fun kickOutGameRoom(
        context: Context,
        gameRoom: GameRoom?,
        puid: String,
        onKickSuccess: () -> Unit,
        onKickFailure: (String, String, Int) -> Unit
    ) {
        gameRoom?.let {
            // Success changes no list; only the callback runs.
            GameRoomApi(context).kickOutGameRoom(it, puid, getRoomResponseHandler({
                onKickSuccess()
            }, onKickFailure))
        }
    }


    // Room Managing


    // Adds the room unless it has no id or a room with the same id is already in the list
    private fun addRoom(list: ArrayList<GameRoom>, gameRoom: GameRoom) {
        if (list.firstOrNull { it.roomId == gameRoom.roomId } == null && gameRoom.roomId.isNotEmpty()) list.add(gameRoom)
    }

    @AttrRes
    fun getChatButton(currentPage: Int): Int {
        // Returns a theme attribute, not a drawable: the dotted icon shows when any room has
        // unread messages and the chat page is not showing. E.g. one unread room while another
        // page is open gives icon_chat_dot.
        val newMessages = allRooms.any { it.unreadMessages > 0 }
        return if (newMessages && currentPage != GameDetails.CHAT_PAGE) {
            R.attr.icon_chat_dot
        } else {
            R.attr.icon_chat
        }
    }

    /**
     * Searches created, then joined, then trending rooms, so a room held in several lists comes
     * from the first; null when none matches.
     */
    fun getGameRoom(roomId: String) =
        createdRooms.firstOrNull { it.roomId == roomId } ?: joinedRooms.firstOrNull { it.roomId == roomId }
        ?: popularRooms.firstOrNull { it.roomId == roomId }

    /**
     * Rebuilt as a new list on each read from the three filtered views, so a room held in two
     * lists appears twice.
     */
    private val allRooms
        get() = createdRooms
            .plus(joinedRooms)
            .plus(popularRooms)

    /**
     * Wraps an action reply: the room under "room" is parsed and passed to onRoom, and failures go
     * to onError when it is not null.
     */
    private fun getRoomResponseHandler(
        onRoom: (GameRoom) -> Unit,
        onError: ((String, String, Int) -> Unit)?
    ) = object : BrinetiaHttpResponseHandler() {
        override fun onSuccess(response: BrinetiaServerResponse) {
            super.onSuccess(response)
            onRoom(GameRoom.getGameRoom(JSONParser.parseJSONObject(response.data, "room")))
        }

        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
            super.onFailure(errorDomain, errorMessage, errCode)
            onError?.invoke(errorDomain, errorMessage, errCode)
        }
    }


    // GameRoom List Handling


    fun replaceGameRoom(gameRoom: GameRoom) {
        // Each list keeps the new room at the old one's index; lists without that id are left
        // alone.
        UltraRoomManager.replaceGameRoom(gameRoom)
        replaceGameRoom(createdRoomList, gameRoom)
        replaceGameRoom(joinedRoomList, gameRoom)
        replaceGameRoom(popularRoomList, gameRoom)
    }

    // Parses the rooms, newest first, and adds those not already in the list
    private fun parseGameRoomList(
        array: JSONArray,
        gameRoomList: ArrayList<GameRoom>
    ) {
        // Sorting before adding puts this page newest first; the page is still appended after
        // rooms already held.
        val newPosts = arrayListOf<GameRoom>()
        for (i in 0 until array.length()) newPosts.add(GameRoom.getGameRoom(JSONParser.parseJSONObject(array, i)))
        if (newPosts.size > 1) newPosts.sortByDescending { it.timeStamp }
        newPosts.forEach { addRoom(gameRoomList, it) }
    }


    val createdRooms
        get() = Room.getFilteredRooms(createdRoomList)

    val joinedRooms
        get() = Room.getFilteredRooms(joinedRoomList)

    val popularRooms
        get() = Room.getFilteredRooms(popularRoomList)

    /**
     * Only one manager is cached. Asking for the same roomId returns it, and any other id builds
     * and caches a new one in its place; e.g. rooms A, then B, then A make three managers.
     */
    fun getJoinRequestManager(roomId: String): JoinRequestManager? {
        return if (joinRequestManager?.cid == roomId) joinRequestManager
        else JoinRequestManager(pid, roomId).apply { joinRequestManager = this }
    }

    /**
     * A null room, or one not found in the filtered views, does nothing; otherwise its unread
     * count rises by one and gameRoomListener gets it.
     */
    fun incrementRoom(room: GameRoom?) {
        val updatedRoom = incrementGameRoom(room?.roomId ?: return, allRooms) ?: return
        gameRoomListener?.invoke(updatedRoom)
    }

    companion object {

        fun incrementGameRoom(roomId: String, list: List<GameRoom>) = list.firstOrNull { it.roomId == roomId }?.apply { unreadMessages++ }

        /**
         * pendingRequests is OR-ed, so an update can set it but never clear it; a null update
         * changes nothing.
         */
        fun updateRoomState(roomUpdate: GameRoom?, list: List<GameRoom>) = list.firstOrNull { it.roomId == roomUpdate?.roomId }?.apply {
            if (roomUpdate != null) {
                state = roomUpdate.state
                pendingRequests = roomUpdate.pendingRequests || pendingRequests
            }
        }

        /**
         * Removing and then inserting at the same index keeps the list's order.
         */
        fun replaceGameRoom(list: MutableList<GameRoom>, gameRoom: GameRoom) {
            val index = list.indexOfFirst { it.roomId == gameRoom.roomId }
            if (index > -1) {
                list.removeAt(index)
                list.add(index, gameRoom)
            }
        }

        fun removeGameRoom(list: MutableList<GameRoom>, roomId: String) {
            val index = list.indexOfFirst { it.roomId == roomId }
            if (index >= 0) list.removeAt(index)
        }


    }

    /**
     * Draft for the next createGameRoom; set by createChatRoom and reset after each creation.
     */
    var creatorRoom : GameRoom? = null
    var finishCreator = false
    var finishChat = false
}
