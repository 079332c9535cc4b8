/*
 * Keeps one shared, paginated list of the user's active game rooms and mirrors room changes into
 * it. `fetchItems` pulls pages from the server, using the oldest held `userTimeStamp` as the
 * cursor, and parses each page into the list with `parseGameRoomList`. The add, increment, remove
 * and other room methods first forward to `currentGameChatRoomManager` when one is set, then
 * update the local list. They notify the matching listener when the static `GameRoomManager`
 * helpers return a room. `clear` drops the list, scroll state, current manager and every listener.
 */
package com.brinetia.brinetia.gamedetails.gamerooms

import android.content.Context
import android.os.Parcelable

import com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests.JoinRequestManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedManager
import com.brinetia.brinetia.stringutils.JSONParser

import org.json.JSONArray

object UltraRoomManager: PaginatedManager() {

	/**
	 * Holds at most one room per non-empty roomId, because every insert goes through
	 * `addActiveRoom`.
	 */
	private val mUserRooms = mutableListOf<GameRoom>()
	var roomScrollState: Parcelable? = null
	var currentGameChatRoomManager: GameRoomManager? = null
	var gameRoomListener: ((GameRoom) -> Unit)? = null
	var gameRoomAddListener: ((GameRoom) -> Unit)? = null
	var gameRoomRemoveListener: ((GameRoom) -> Unit)? = null

	// The room with the oldest user timestamp is the cursor for the next page.
	private fun getLastRoomForFetch(): GameRoom? {
		return mUserRooms.sortedBy { it.userTimeStamp }.getOrNull(0)
	}

	fun addActiveRoom(gameRoom: GameRoom) {
		// Rooms with an empty id or an id already held are ignored; a new room goes to the front
		// of the list.
		if (mUserRooms.none { it.roomId == gameRoom.roomId } && gameRoom.roomId.isNotEmpty()) {
			mUserRooms.add(0, gameRoom)
		}
	}

	fun addGameRoom(gameRoom: GameRoom?) {
		currentGameChatRoomManager?.addGameRoom(gameRoom)
	}

	fun addGameRoomFromNotification(gameRoom: GameRoom?) {
		currentGameChatRoomManager?.addGameRoomFromNotification(gameRoom)
		gameRoom?.let {
			addActiveRoom(it)
			// The add listener fires only when `updateRoomState` returns a room for the filtered
			// active list.
			GameRoomManager.updateRoomState(it, getActiveRooms())?.let { room ->
				gameRoomAddListener?.invoke(room)
			}
		}
	}

	fun clear() {
		currentGameChatRoomManager = null
		roomScrollState = null
		mUserRooms.clear()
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
		if (!super.fetchItems(context, clear, onPageSuccess, onPageFailure)) return false
		// A refresh, or an empty list, sends 0 as the display time. Otherwise the oldest held
		// room's `userTimeStamp` is sent.
		val displayTime = if (clear) 0L else getLastRoomForFetch()?.let { it.userTimeStamp } ?: 0L
		CommunicationManager.getInstance().fetchActiveRooms(context, displayTime, object: BrinetiaHttpResponseHandler() {
			// Set when the handler is built, which is request time. It is passed to
			// `canCompletePagination`, so a non-refresh page can be dropped unparsed.
			private val mPaginationStart = System.currentTimeMillis()
			override fun onSuccess(response: BrinetiaServerResponse) {
				super.onSuccess(response)
				onFetchSuccess(clear)
				// The list is emptied only after a successful refresh, so a failed refresh keeps
				// the rooms already shown.
				if (clear) {
					roomScrollState = null
					mUserRooms.clear()
				} else if (!canCompletePagination(mPaginationStart)) {
					return
				}
				val roomArray = JSONParser.parseJSONArray(response.data, "rooms")
				parseGameRoomList(roomArray)

				// An empty page ends paging.
				if (roomArray.length() == 0) {
					setPagingComplete()
				}

				onPageSuccess?.invoke()
			}

			override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
				super.onFailure(errorDomain, errorMessage, errCode)
				onPageFailure?.invoke(errorDomain, errorMessage, errCode)
			}

		})

		return true
	}

	fun getActiveRoom(roomId: String): GameRoom? {
		// Searches only the filtered rooms, so a held room removed by `Room.getFilteredRooms` is
		// not found.
		return getActiveRooms().firstOrNull { it.roomId == roomId }
	}

	fun getActiveRooms(): List<GameRoom> {
		return Room.getFilteredRooms(mUserRooms)
	}

	fun getGameRoom(roomId: String): GameRoom? {
		return currentGameChatRoomManager?.getGameRoom(roomId)
	}

	fun getGameRoomRequestManager(roomId: String): JoinRequestManager? {
		return currentGameChatRoomManager?.getJoinRequestManager(roomId)
	}

	fun incrementRoom(gameRoom: GameRoom?) {
		currentGameChatRoomManager?.incrementRoom(gameRoom)
		gameRoom?.let {
			GameRoomManager.incrementGameRoom(it.roomId, getActiveRooms())?.let { room ->
				gameRoomListener?.invoke(room)
			}
		}
	}

	fun parseGameRoomList(rooms: JSONArray) {
		val gameRoomList = mutableListOf<GameRoom>()
		for (i in 0 until rooms.length()) {
			val gameRoom = GameRoom.getGameRoom(JSONParser.parseJSONObject(rooms, i))
			gameRoomList.add(gameRoom)
		}

		// Ascending order plus front insertion reverses the page. For example, timestamps 5, 3, 9
		// sort to 3, 5, 9 and end up as 9, 5, 3 at the head.
		if (gameRoomList.size > 1) {
			gameRoomList.sortBy { it.timeStamp }
		}

		for (gameRoom in gameRoomList) {
			addActiveRoom(gameRoom)
		}
		// A page of older rooms must sit below the newer rooms already held.
		mUserRooms.sortByDescending { it.timeStamp }
	}

	fun removeRoom(gameRoom: GameRoom?) {
		currentGameChatRoomManager?.removeRoom(gameRoom)
		gameRoom?.let {
			// Removal works on the full unfiltered list, and the remove listener fires even if no
			// room matched.
			GameRoomManager.removeGameRoom(mUserRooms, it.roomId)
			gameRoomRemoveListener?.invoke(it)
		}
	}

	fun replaceGameRoom(gameRoom: GameRoom?) {
		gameRoom?.let {
			GameRoomManager.replaceGameRoom(mUserRooms, it)
		}
	}
}
