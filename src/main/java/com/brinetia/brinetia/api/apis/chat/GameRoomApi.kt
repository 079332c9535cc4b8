/*
 * Wraps the game-room server endpoints. Each method copies fields from a GameRoom, a
 * RequesterRoomUser or plain arguments into request parameters, then hands them to
 * CommunicationManager with an endpoint path, the held Context and the caller's handler. Changes
 * such as create, edit, delete, kickout, leave, join and the request actions go as POST. Reads
 * such as feed, fetchrooms, details and request fetch go as GET. Listing members is the one
 * suspend path: it awaits CoroutineCommunicationWrapper.suspendGet and turns the JSON into a
 * ResultWrapper of users through ParticipantsMapper, which calls back into parseUsers.
 */
package com.brinetia.brinetia.api.apis.chat

import android.content.Context

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.parseResponse
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.models.user.ChatRoomUser
import com.brinetia.brinetia.model.models.user.RequesterRoomUser
import com.brinetia.brinetia.model.models.user.User

import org.json.JSONArray

/**
 * Each call builds a fresh BrinetiaParams and sends it from inside apply, so every put must come
 * before the send line.
 */
class GameRoomApi(private val context: Context) {

    /**
     * Sends privacy along with the display fields and no cid. editGameRoom is the only other call
     * that sends display fields, and it does not send privacy.
     */
    fun createGameRoom(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("title", gameRoom.title)
            put("emoji", gameRoom.emoji)
            put("color", gameRoom.color)
            put("short_desc", gameRoom.shortDescription)
            put("long_desc", gameRoom.longDescription)
            put("privacy", gameRoom.privacy)
            CommunicationManager.brinetiaPost("gameroom/create", context, this, callback)
        }
    }

    /**
     * Adds cid so the request names an existing room. No privacy value is sent, so this call
     * cannot carry a privacy change.
     */
    fun editGameRoom(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            put("title", gameRoom.title)
            put("emoji", gameRoom.emoji)
            put("color", gameRoom.color)
            put("short_desc", gameRoom.shortDescription)
            put("long_desc", gameRoom.longDescription)
            CommunicationManager.brinetiaPost("gameroom/edit", context, this, callback)
        }
    }

    fun deleteGameRoom(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            CommunicationManager.brinetiaPost("gameroom/delete", context, this, callback)
        }
    }

    /**
     * The target's puid comes in as its own argument, while pid and cid come from gameRoom.
     */
    fun kickOutGameRoom(gameRoom: GameRoom, puid: String, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            put("puid", puid)
            CommunicationManager.brinetiaPost("gameroom/kickout", context, this, callback)
        }
    }

    fun leaveGameRoom(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            CommunicationManager.brinetiaPost("gameroom/leave", context, this, callback)
        }
    }

    /**
     * start_rooms is the only parameter, so this feed request is not tied to any pid or room.
     */
    fun fetchActiveRooms(startRooms: Long, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("start_rooms", startRooms)
            CommunicationManager.brinetiaGet("gameroom/feed", context, this, callback)
        }
    }

    /**
     * Carries two separate start values of different types: startJoin as a Long under start_join
     * and startTrend as an Int under start_trend.
     */
    fun fetchGameRooms(pid: String, startJoin: Long, startTrend: Int, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", pid)
            put("start_trend", startTrend)
            put("start_join", startJoin)
            CommunicationManager.brinetiaGet("gameroom/fetchrooms", context, this, callback)
        }
    }

    /**
     * Unlike the handler-based calls, this suspends and returns its result, so callers must run it
     * from a coroutine.
     */
    suspend fun getGameRoomMembers(pid: String, roomId: String, timeStamp: Long, isPrepend: Boolean): ResultWrapper<List<User>> {
        BrinetiaParams().apply {
            put("pid", pid)
            put("cid", roomId)
            put("ts", timeStamp)
            put("isPrepend", isPrepend)
            // Inside apply, `this` is the BrinetiaParams, so the mapper needs this@GameRoomApi to
            // reach the API. This return leaves the whole function, which is why nothing follows
            // the apply block.
            return CoroutineCommunicationWrapper.suspendGet("gameroom/members", context, this).parseResponse(ParticipantsMapper(this@GameRoomApi))
        }
    }

    /**
     * Only reads: a GET to gameroom/details with pid and cid, and nothing from gameRoom is sent
     * for change.
     */
    fun updateGameRoom(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            CommunicationManager.brinetiaGet("gameroom/details", context, this, callback)
        }
    }

    fun joinGameRoom(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            CommunicationManager.brinetiaPost("gameroom/join", context, this, callback)
        }
    }

    /**
     * The message is sent exactly as given under msg, with no check for an empty string.
     */
    fun requestToJoinRoom(gameRoom: GameRoom, message: String, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            put("msg", message)
            CommunicationManager.brinetiaPost("gameroom/request/join", context, this, callback)
        }
    }

    /**
     * Takes cid and pid as plain strings instead of a GameRoom, and sends start as ts.
     */
    fun fetchRoomRequests(cid: String, pid: String, start: Long, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("cid", cid)
            put("pid", pid)
            put("ts", start)
            CommunicationManager.brinetiaGet("gameroom/request/fetch", context, this, callback)
        }
    }

    /**
     * No puid is sent, so the request covers the whole room instead of one requester.
     */
    fun confirmAllJoinRequests(cid: String, pid: String, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", pid)
            put("cid", cid)
            CommunicationManager.brinetiaPost("gameroom/request/approveall", context, this, callback)
        }
    }

    /**
     * cid and puid come from the requester's cid and uid, and only pid is passed separately.
     * declineJoinRequest sends the same keys to a different path.
     */
    fun confirmJoinRequest(requester: RequesterRoomUser, pid: String, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", pid)
            put("cid", requester.cid)
            put("puid", requester.uid)
            CommunicationManager.brinetiaPost("gameroom/request/approve", context, this, callback)
        }
    }

    fun declineJoinRequest(requester: RequesterRoomUser, pid: String, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", pid)
            put("cid", requester.cid)
            put("puid", requester.uid)
            CommunicationManager.brinetiaPost("gameroom/request/decline", context, this, callback)
        }
    }

    fun cancelRequest(gameRoom: GameRoom, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("pid", gameRoom.pid)
            put("cid", gameRoom.roomId)
            CommunicationManager.brinetiaPost("gameroom/request/cancel", context, this, callback)
        }
    }

    /**
     * Builds each entry with ChatRoomUser.getChatRoomUser and skips indexes that JSONParser parses
     * to null. For example, with length 3 and index 1 parsing to null, the list holds the users
     * from indexes 0 and 2.
     */
    internal fun parseUsers(array: JSONArray): List<User> {
        val length = array.length()
        val list = ArrayList<User>()
        // The loop reads before it tests, so this guard stops index 0 being read from an empty
        // array, which returns an empty list.
        if (length > 0) {
            var i = 0
            while (true) {
                // The post-increment reads index i and then bumps it. After the last index, i
                // equals length and the check below ends the loop.
                val arrayObj = JSONParser.parseJSONObject(array, i++)
                if (arrayObj != null)
                    list.add(ChatRoomUser.getChatRoomUser(arrayObj))
                if (i >= length)
                    break
            }
        }
        return list
    }
}
