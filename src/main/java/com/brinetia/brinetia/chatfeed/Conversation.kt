/*
 * Models one chat-feed row parsed from a server JSON object, with two marker subclasses standing
 * for the header and chat-requests rows. The JSON constructor maps short keys to fields and
 * derives the online and seen flags from the current clock and the local user. toChatMessage turns
 * the row into an acknowledged ChatMessage.
 */
package com.brinetia.brinetia.chatfeed

import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.pagination.PaginatedItem
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager

import java.io.Serializable

import org.json.JSONObject

open class Conversation(): PaginatedItem(), Serializable
{
    // Marker rows carry none of the conversation data; the adapter tells them apart by class.
    class ChatRequests(val numRequests: Int, val isMore: Boolean): Conversation()

    class ChatHeader: Conversation()

    var cid: String = ""
    var pUid: String = ""
    var pName: String = ""
    var pAvatar: String = ""
    var pLevel: Int = 0
    var unix: Long = 0 // Global timestamp, falling back to the creation timestamp
    var isDev: Boolean = false
    var pLastGameTime: Long = 0 // The last time played game time
    var pLastGame: String = ""
    var lastMessage: String = ""
    var userTimeStamp: Long = 0
    var lastMessageSeen: Boolean = false
    var pLastOnline: Long = 0
    var pOnlineGame: Boolean = false
    var pOnline: Boolean = false
    var active: Boolean = true // Set as true by default
    var loyaltyLevel: String = ""
    // User's state (REQUEST_PENDING, REQUEST_REJECTOR, etc)
    var userState: Int = 0
    var blocked: Boolean = false

    constructor(data: JSONObject) : this() {
        active = true
        cid = JSONParser.parseJSONString(data, "cid")
        pName = JSONParser.parseJSONString(data, "pname")
        pAvatar = JSONParser.parseJSONString(data, "pav")
        pLevel = JSONParser.parseJSONInteger(data, "plv")
        pUid = JSONParser.parseJSONString(data, "puid")
        // Missing keys fall back in turn from "gts" to "crts" to 0; userTimeStamp below uses "uts"
        // with the same "crts" fallback.
        unix = JSONParser.parseJSONLong(data, "gts", JSONParser.parseJSONLong(data, "crts", 0))
        isDev = JSONParser.parseJSONBoolean(data, "isdev")
        loyaltyLevel = JSONParser.parseJSONString(data, "loyalty")
        pLastGame = JSONParser.parseJSONString(data, "lpgn")
        pLastGameTime = JSONParser.parseJSONLong(data, "lsng", 0)
        val msg = JSONParser.parseJSONObject(data, "msg")
        lastMessage = JSONParser.parseJSONString(msg, "msg")
        val now = System.currentTimeMillis()
        pLastOnline = JSONParser.parseJSONLong(data, "lsn", 0)
        // Online means last seen less than MIN_ONLINE_TIME before now; a missing "lsn" gives 0, so
        // the difference is huge and pOnline is false.
        pOnline =  (now - pLastOnline) < MIN_ONLINE_TIME
        pOnlineGame = (now - pLastGameTime) < MIN_ONLINE_TIME
        userTimeStamp = JSONParser.parseJSONLong(data, "uts", JSONParser.parseJSONLong(data, "crts", 0))
        val u = JSONParser.parseJSONString(msg, "u")
        // Seen when the user's own timestamp has caught up with the conversation's, or else when
        // the local user sent the last message. Example: uts 100 and gts 120 with the last message
        // from another user gives false.
        lastMessageSeen = if(userTimeStamp >= unix) true else u == UserManager.localUser()?.uid
        userState = JSONParser.parseJSONInteger(data, "state")
        blocked = JSONParser.parseJSONBoolean(data, "blocked")

        // Replaces the true set at the start of the constructor with the parsed value.
        active = JSONParser.parseJSONBoolean(data, "active")
    }

    fun toChatMessage(): ChatMessage {
        val chatMsg = ChatMessage.getChatMessage(pName, unix, lastMessage, pAvatar, pUid, isDev, null)
        chatMsg.acknowledged = true
        return chatMsg
    }

    companion object {
        /**
         * 60,000 ms times 1.5 is 90,000 ms, a minute and a half.
         */
        const val MIN_ONLINE_TIME = (60_000 * 1.5).toLong() // Minimum time to count as online
        /**
         * Values held in userState.
         */
        const val REQUEST_REJECTOR: Int = -1
        const val REQUEST_PENDING: Int = -2
        const val REQUEST_UNASSIGNED: Int = 0
        const val REQUEST_APPROVED: Int = 1
    }
}
