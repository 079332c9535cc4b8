package com.brinetia.brinetia.model.models.chat

import android.content.Context
import com.brinetia.brinetia.model.models.user.ChatRoomUser
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject

/**
 * A chat room as the server describes it: its details, the local user's state in it (1 viewer,
 * 2 member, 3 creator, else requester), and its counters.
 */
open class Room(data: JSONObject?) : PaginatedItem {
    var roomId: String = JSONParser.parseJSONString(data, "cid")
    var creatorUid: String? = JSONParser.parseJSONString(data, "uid")
    var title: String = JSONParser.parseJSONString(data, "title")
    var emoji: String = JSONParser.parseJSONString(data, "emoji")
    var color: Int = JSONParser.parseJSONInteger(data, "color")
    var shortDescription: String = JSONParser.parseJSONString(data, "short_desc")
    var longDescription: String = JSONParser.parseJSONString(data, "long_desc")
    var privacy: Int = JSONParser.parseJSONInteger(data, "privacy")
    var state: Int = JSONParser.parseJSONInteger(data, "room_state")
    var memberCount: Int = JSONParser.parseJSONInteger(data, "members")
    var onlineCount: Int = JSONParser.parseJSONInteger(data, "online")
    var unreadMessages: Int = JSONParser.parseJSONInteger(data, "unread")
    var timeStamp: Long = JSONParser.parseJSONLong(data, "gts", 0)
    var userTimeStamp: Long = JSONParser.parseJSONLong(data, "uts", 0)
    var pendingRequests: Boolean = JSONParser.parseJSONBoolean(data, "requests")
    var userEligibility: Int = JSONParser.parseJSONInteger(data, "eligibility")

    val isPrivate: Boolean
        get() = privacy == PRIVATE

    /** The local user's role in this room, built from the room state. */
    fun getLocalChatRoomUser(pid: String = ""): ChatRoomUser =
        ChatRoomUser.getChatRoomUser(state).also { if (pid.isNotEmpty()) it.pid = pid }

    /** Members and the creator follow the room's topic. */
    fun canSubscribe(): Boolean = state == 2 || state == 3

    /** Only the creator of a private room gets join requests. */
    fun canHaveRequests(): Boolean = state == 3 && isPrivate

    fun getUnreadMessagesString(context: Context): String = unreadMessages.toString()

    open fun equalsDetails(gameRoom: GameRoom?): Boolean =
        gameRoom != null && gameRoom.roomId == roomId && gameRoom.title == title &&
            gameRoom.emoji == emoji && gameRoom.color == color &&
            gameRoom.shortDescription == shortDescription && gameRoom.longDescription == longDescription

    companion object {
        const val OPEN = 0
        const val PRIVATE = 1

        /** Rooms without an id are placeholders and never listed. */
        fun getFilteredRooms(rooms: List<GameRoom>): List<GameRoom> = rooms.filter { it.roomId.isNotEmpty() }
    }
}
