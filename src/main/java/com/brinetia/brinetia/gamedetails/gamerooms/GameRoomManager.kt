/*
 * Holds one game's rooms in three lists (created, joined, popular), fills them through paginated
 * fetches, and keeps them in step with server calls that create, join, leave, edit, delete or
 * request rooms. Each single-room call goes through getRoomResponseHandler, which parses the
 * response's "room" object and passes it to a success lambda; the lambda updates the lists, and in
 * most cases UltraRoomManager, before the caller's callback runs. Callers read the lists through
 * Room.getFilteredRooms, while the methods here change the private mutable lists. Three listeners
 * report added, incremented and removed rooms.
 */
package com.brinetia.brinetia.gamedetails.gamerooms

import android.content.Context
import androidx.annotation.AttrRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests.JoinRequestManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedManager
import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONArray

class GameRoomManager(val pid: String): PaginatedManager() {
    private var mCreatedRooms = mutableListOf<GameRoom>()
    private var mJoinedRooms = mutableListOf<GameRoom>()
    private var mPopularRooms = mutableListOf<GameRoom>()
    /**
     * Caches one JoinRequestManager at a time, keyed by the room id it was built for.
     */
    private var mRequestManager: JoinRequestManager? = null
    /**
     * Template for the next room to create; it is set by createChatRoom and reset after each
     * successful create.
     */
    var creatorRoom: GameRoom? = null
    var finishCreator = false
    var finishChat = false
    var gameRoomAddListener: ((GameRoom) -> Unit)? = null
    var gameRoomListener: ((GameRoom) -> Unit)? = null
    var gameRoomRemoveListener: ((GameRoom) -> Unit)? = null

    /**
     * Skips rooms whose roomId is empty or already present, so the first copy added stays in
     * place.
     */
    private fun addGameRoom(list: MutableList<GameRoom>, gameRoom: GameRoom){
        val pastRoom = list.firstOrNull { it.roomId == gameRoom.roomId }
        if (pastRoom == null && gameRoom.roomId.isNotEmpty()){
            list.add(gameRoom)
        }
    }

    /**
     * Concatenates the filtered views, so a room held in two lists appears twice and searches find
     * the created copy first.
     */
    private fun getAllRooms(): List<GameRoom>{
        return createdRooms + joinedRooms + popularRooms
    }

    private fun getRoomResponseHandler(onRoomReturnSuccess: (GameRoom) -> Unit,
                                       onRoomReturnFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)? = null): BrinetiaHttpResponseHandler{
        return object: BrinetiaHttpResponseHandler() {

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                // Every success path builds its room from the "room" object of the response data.
                val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(response.data, "room"))
                onRoomReturnSuccess(gameRoom)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)

                onRoomReturnFailure?.invoke(errorDomain, errorMessage, errCode)
            }
        }
    }

    /**
     * Sorting happens before the duplicate check, so within one batch the most recent copy wins.
     * For example, timestamps [5, 9, 7] are appended as 9, 7, 5 after the rooms already held.
     */
    private fun parseGameRoomList(rooms: JSONArray, list: MutableList<GameRoom>){
        val gameRooms = mutableListOf<GameRoom>()

        for (i in 0 until rooms.length()){
            val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(rooms, i))
            gameRooms.add(gameRoom)
        }

        //Sort in descending order of time stamp (most recent first)
        if (gameRooms.size > 1){
            gameRooms.sortByDescending { it.timeStamp }
        }

        for (gameRoom in gameRooms){
            addGameRoom(list, gameRoom)
        }
    }

    fun addGameRoom(gameRoom: GameRoom?){
        if (gameRoom == null)
            return

        //State 3 goes to created rooms, any other state from 1 up to joined rooms
        val list = if (gameRoom.state == 3)
            mCreatedRooms
        else if (gameRoom.state >= 1)
            mJoinedRooms
        else
            return

        // Appended at the end after the duplicate check in the private overload.
        addGameRoom(list, gameRoom)
    }

    fun addGameRoomFromNotification(gameRoom: GameRoom?){
        if (gameRoom != null){
            // Inserted at the front only when its roomId is not already held in joined rooms.
            if (mJoinedRooms.none { it.roomId == gameRoom.roomId })
                mJoinedRooms.add(0, gameRoom)

            // Registered with UltraRoomManager even when a copy was already in joined rooms.
            UltraRoomManager.addActiveRoom(gameRoom)

            //Updating room, if needed
            val updatedRoom = updateRoomState(gameRoom, getAllRooms())
            updatedRoom?.let {
                gameRoomAddListener?.invoke(it)
            }
        }
    }

    fun cancelGameRoomRequest(context: Context, gameRoom: GameRoom?,
                              onCancelSuccess: () -> Unit,
                              onCancelFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        // Does nothing when gameRoom is null, so neither callback runs; the other room actions
        // follow the same rule.
        gameRoom?.let { game_room ->
            CommunicationManager.getInstance().cancelRequest(context, game_room, getRoomResponseHandler({
                replaceGameRoom(it)
                onCancelSuccess()
            }, onCancelFailure))
        }
    }

    fun createChatRoom(game: Game?){
        // A null game gives an empty image and Int.MAX_VALUE as min level.
        creatorRoom = GameRoom(pid, game?.imgURL ?: "", game?.minChatLevel)
    }

    fun  createGameRoom(context: Context,
                        onCreateSuccess: (GameRoom) -> Unit,
                        onCreateFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        // Inside the inner lambda, it is the room returned by the server, so the new template
        // takes that room's image and min level. The returned room is put at the front of created
        // rooms without a duplicate check.
        creatorRoom?.let {
            CommunicationManager.getInstance().createGameRoom(context, it, getRoomResponseHandler({
                creatorRoom = GameRoom(pid, it.imageURL, it.minLevel)
                mCreatedRooms.add(0, it)
                UltraRoomManager.addActiveRoom(it)
                onCreateSuccess(it)
            }, onCreateFailure))
        }
    }

    fun deleteGameRoom(context: Context, gameRoom: GameRoom?,
                       onDeleteSuccess: () -> Unit,
                       onDeleteFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        gameRoom?.let { room ->
            CommunicationManager.getInstance().deleteGameRoom(context, room, getRoomResponseHandler({
               room.let {
                   removeGameRoom(mCreatedRooms, it.roomId)
                   removeGameRoom(mPopularRooms, it.roomId)
               }

                onDeleteSuccess()
            }, onDeleteFailure))
        }
    }

    fun editGameRoom(context: Context, gameRoom: GameRoom?,
                     onEditSuccess: () -> Unit,
                     onEditFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        gameRoom?.let {
            CommunicationManager.getInstance().editGameRoom(context, it, getRoomResponseHandler({
                replaceGameRoom(it)
                onEditSuccess()
            }, onEditFailure))
        }
    }

    /**
     * Returns false without a request when the base class refuses the fetch. Joined rooms page by
     * the last held timestamp and popular rooms by count; for example, with clear false and 20
     * popular rooms held, the offset is 20.
     */
    override fun fetchItems(context: Context, clear: Boolean, onDone: (() -> Unit)?, onError: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)?): Boolean {
        if (!super.fetchItems(context, clear, onDone, onError))
            return false

        //Time stamp of the last joined room, for joined rooms pagination
        val timeStamp = if (clear || mJoinedRooms.isEmpty()) 0L else mJoinedRooms.last().timeStamp

        //Offset for popular rooms pagination
        val index = if (clear) 0 else mPopularRooms.size
        CommunicationManager.getInstance().fetchGameRooms(context, pid, timeStamp, index, object : BrinetiaHttpResponseHandler() {

            // Set when the handler is created; canCompletePagination compares against it to drop a
            // late page. A clearing fetch skips that check.
            private val mPaginationStart: Long = System.currentTimeMillis()

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                // Runs before the lists are cleared or filled.
                onFetchSuccess(clear)

                if (clear) {
                    mCreatedRooms.clear()
                    mJoinedRooms.clear()
                    mPopularRooms.clear()

                    //Parsing creator rooms
                    val rooms = JSONParser.parseJSONArray(response.data, "created_rooms")
                    parseGameRoomList(rooms, mCreatedRooms)

                    //Parse general room
                    val generalGameRoom = GameRoom.GeneralGameRoom(JSONParser.parseJSONObject(response.data, "general_room"))
                    // The general room joins the joined list only when its userEligibility equals
                    // 4.
                    if (generalGameRoom.userEligibility == 4) {
                        addGameRoom(mJoinedRooms, generalGameRoom)
                    }
                }
                //Stopping if this pagination can no longer complete
                else if (!canCompletePagination(mPaginationStart)) {
                    return
                }

                //Parsing joined rooms
                val joinedRooms = JSONParser.parseJSONArray(response.data, "joined_rooms")
                parseGameRoomList(joinedRooms, mJoinedRooms)

                //Parse popular rooms
                val popularRooms = JSONParser.parseJSONArray(response.data, "trending_rooms")
                // Popular rooms are not sorted and keep the server's order.
                for (i in 0 until popularRooms.length()) {
                    val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(popularRooms, i))
                    addGameRoom(mPopularRooms, gameRoom)
                }

                //Checking if pagination can end
                if (popularRooms.length() == 0 && joinedRooms.length() == 0) {
                    setPagingComplete()
                }

                // Not reached when the page is dropped above, so onDone does not run in that case.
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
     * Applies a response with the same parsing as fetchItems, but makes no network call, no
     * pagination-time check, no setPagingComplete and no onDone.
     */
    fun fetchItemsTest(clear: Boolean, response: BrinetiaServerResponse){
        onFetchSuccess(clear)

        if (clear) {
            mCreatedRooms.clear()
            mJoinedRooms.clear()
            mPopularRooms.clear()

            //Parsing creator rooms
            val rooms = JSONParser.parseJSONArray(response.data, "created_rooms")
            parseGameRoomList(rooms, mCreatedRooms)

            //Parse general room
            val generalGameRoom = GameRoom.GeneralGameRoom(JSONParser.parseJSONObject(response.data, "general_room"))
            if (generalGameRoom.userEligibility == 4)
                addGameRoom(mJoinedRooms, generalGameRoom)

        }

        //Parsing joined rooms
        val joinedRooms = JSONParser.parseJSONArray(response.data, "joined_rooms");
        parseGameRoomList(joinedRooms, mJoinedRooms)

        //Parse popular rooms
        val popularRooms = JSONParser.parseJSONArray(response.data, "trending_rooms");
        for (i in 0 until popularRooms.length()){
            val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(popularRooms, i))
            addGameRoom(mPopularRooms, gameRoom)
        }
    }

    /**
     * Returns an attribute id for the icon: the dotted icon when any room has unread messages and
     * the current page is not the chat page.
     */
    @AttrRes
    fun getChatButton(currentPage: Int): Int{
        //Checking unread messages
        val unread = getAllRooms().map { it.unreadMessages }.firstOrNull{ it > 0}

        return if (unread != null && currentPage != GameDetails.CHAT_PAGE)
            R.attr.icon_chat_dot
        else
            R.attr.icon_chat
    }

    val createdRooms: List<GameRoom> get() {
        return Room.getFilteredRooms(mCreatedRooms)
    }

    /**
     * Searches created, then joined, then popular rooms and returns the first match.
     */
    fun getGameRoom(roomId: String): GameRoom?{
        return createdRooms.firstOrNull{it.roomId == roomId} ?:
                    joinedRooms.firstOrNull{it.roomId == roomId} ?:
                            popularRooms.firstOrNull{it.roomId == roomId}
    }

    /**
     * A different roomId replaces the cached manager with a new one for that room.
     */
    fun getJoinRequestManager(roomId: String): JoinRequestManager?{
        if (mRequestManager?.cid == roomId)
            return mRequestManager

        mRequestManager = JoinRequestManager(pid, roomId)
        return mRequestManager
    }

    val joinedRooms: List<GameRoom> get() {
        return Room.getFilteredRooms(mJoinedRooms)
    }

    val popularRooms: List<GameRoom> get() {
        return Room.getFilteredRooms(mPopularRooms)
    }

    fun incrementRoom(gameRoom: GameRoom?){
        gameRoom?.let {
            // Increments the first match in place and reports it to gameRoomListener; with no
            // match, the listener is not called.
            val room = incrementGameRoom(it.roomId, getAllRooms())
            room?.let{ incrementedRoom ->
                gameRoomListener?.invoke(incrementedRoom)
            }
        }
    }

    fun joinGameRoom(context: Context, gameRoom: GameRoom?,
                     onJoinSuccess: () -> Unit,
                     onJoinFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        gameRoom?.let {
            CommunicationManager.getInstance().joinGameRoom(context, it, getRoomResponseHandler({
                replaceGameRoom(it)
                // replaceGameRoom runs first to refresh any copy already held; the joined copy is
                // then moved to the front.
                removeGameRoom(mJoinedRooms, it.roomId)
                mJoinedRooms.add(0, it)
                // Registered with UltraRoomManager after the lists are updated and before the
                // caller's callback runs.
                UltraRoomManager.addActiveRoom(it)
                onJoinSuccess()
            }, onJoinFailure))
        }
    }

    fun kickOutGameRoom(context: Context, gameRoom: GameRoom?,
                        puid: String,
                        onKickSuccess: () -> Unit,
                        onKickFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        gameRoom?.let {
            // The returned room is ignored and the lists are left unchanged.
            CommunicationManager.getInstance().kickOutGameRoom(context, it, puid, getRoomResponseHandler({
                onKickSuccess()
            }, onKickFailure))
        }
    }

    fun leaveGameRoom(context: Context, gameRoom: GameRoom?,
                      onLeaveSuccess: () -> Unit,
                      onLeaveFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        gameRoom?.let { room->
            CommunicationManager.getInstance().leaveGameRoom(context, room, getRoomResponseHandler({ leftRoom ->
                removeGameRoom(mJoinedRooms, leftRoom.roomId)
                replaceGameRoom(leftRoom)
                onLeaveSuccess()
            }, onLeaveFailure))
        }
    }

    fun removeRoom(gameRoom: GameRoom?){
        gameRoom?.let {
            // Created rooms are left untouched; the remove listener fires even if no list held the
            // room.
            removeGameRoom(mJoinedRooms, it.roomId)
            removeGameRoom(mPopularRooms, it.roomId)
            gameRoomRemoveListener?.invoke(gameRoom)
        }
    }

    /**
     * Updates UltraRoomManager, then each list in turn; a list with no room of that id is not
     * changed.
     */
    fun replaceGameRoom(gameRoom: GameRoom){
        UltraRoomManager.replaceGameRoom(gameRoom)

        replaceGameRoom(mCreatedRooms, gameRoom)
        replaceGameRoom(mJoinedRooms, gameRoom)
        replaceGameRoom(mPopularRooms, gameRoom)
    }

    fun requestToJoinGameRoom(context: Context, gameRoom: GameRoom?, message: String,
                              onRequestSuccess: () -> Unit,
                              onRequestFailure: (errorDomain: String, errorMessage: String, errCode: Int) -> Unit){
        gameRoom?.let {
            CommunicationManager.getInstance().requestToJoinRoom(context, it, message, getRoomResponseHandler({
                replaceGameRoom(it)
                onRequestSuccess()
            }, onRequestFailure))
        }
    }

    fun updateGameRoom(context: Context, gameRoom: GameRoom?, onUpdateSuccess: (updatedGameRoom: GameRoom) -> Unit,
                       onUpdateFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)? = null){
        gameRoom?.let {
            CommunicationManager.getInstance().updateGameRoom(context, gameRoom, getRoomResponseHandler({
                replaceGameRoom(it)
                onUpdateSuccess(it)
            }, onUpdateFailure))
        }
    }

    fun updateGameRooms(context: Context, onFetchSuccess: () -> Unit,
                        onFetchFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)? = null){
        // With no created or joined rooms there is nothing to refresh, so success is reported
        // without a request.
        if (mCreatedRooms.isEmpty() && mJoinedRooms.isEmpty()) {
            onFetchSuccess()
            return
        }

        // Fetches the first page (timestamp 0, offset 0) and only replaces rooms already held. It
        // never adds new rooms, leaves popular rooms alone and does not touch pagination state.
        CommunicationManager.getInstance().fetchGameRooms(context, pid, 0, 0, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                //Parsing general room
                val generalRoom = GameRoom.GeneralGameRoom(JSONParser.parseJSONObject(response.data, "general_room"))
                // The general room is swapped in only if joined rooms already hold a room with its
                // id.
                replaceGameRoom(mJoinedRooms, generalRoom)

                //Parsing created rooms
                val createdRooms = JSONParser.parseJSONArray(response.data, "created_rooms")
                for (j in 0 until createdRooms.length()){
                    val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(createdRooms, j))
                    replaceGameRoom(mCreatedRooms, gameRoom)
                }

                //Parsing joined rooms
                val joinedRooms = JSONParser.parseJSONArray(response.data, "joined_rooms")
                for (i in 0 until joinedRooms.length()){
                    val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(joinedRooms, i))
                    replaceGameRoom(mJoinedRooms, gameRoom)
                }

                onFetchSuccess()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)

                onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    companion object{
        /**
         * Increments unreadMessages on the room object in place, so every list holding that object
         * sees the new count; gives null when the id is absent.
         */
        fun incrementGameRoom(roomId: String, list: List<GameRoom>): GameRoom?{
            val gameRoom = list.firstOrNull { it.roomId == roomId }
            gameRoom?.let{ it.unreadMessages += 1 }

            return gameRoom
        }

        fun removeGameRoom(list: MutableList<GameRoom>, roomId: String){
            val index = list.indexOfFirst { it.roomId == roomId }
            if (index >= 0)
                list.removeAt(index)
        }

        /**
         * Keeps the list position, e.g. a match at index 2 is replaced at index 2; with no match
         * the list is unchanged.
         */
        fun replaceGameRoom(list: MutableList<GameRoom>, gameRoom: GameRoom){
            val index = list.indexOfFirst { it.roomId == gameRoom.roomId }
            if (index > -1){
                list.removeAt(index)
                list.add(index, gameRoom)
            }
        }

        /**
         * Copies state onto the held room, while pendingRequests is ORed, so once true it stays
         * true through this path.
         */
        fun updateRoomState(gameRoom: GameRoom?, list: List<GameRoom>): GameRoom?{
            val updatedRoom = list.firstOrNull{it.roomId == gameRoom?.roomId}

            if (updatedRoom != null && gameRoom != null){
                updatedRoom.state = gameRoom.state
                updatedRoom.pendingRequests = gameRoom.pendingRequests || updatedRoom.pendingRequests
            }

            return updatedRoom
        }
    }
}
