/*
 * Models one chat-feed row parsed from a server JSON object. The JSON constructor reads each field
 * through JSONParser and sets the calculated flags (online, playing now, last message seen)
 * against the clock at that moment, so they never change afterwards. The empty constructor and the
 * nested ChatHeader and ChatRequests subclasses let header and request-summary rows share the same
 * list type as ordinary conversations. toChatMessage rebuilds the last message as an acknowledged
 * ChatMessage. Serializable lets a whole row travel as an Intent extra.
 */
package com.brinetia.shared.chatfeed

import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.pagination.PaginatedItem
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.user.UserManager
import java.io.Serializable
import org.json.JSONObject

open class Conversation(): PaginatedItem(), Serializable {

    var cid : String = ""
    var lastMessage : String = ""
    var pName : String = ""
    var pAvatar : String = ""
    var pUid : String = ""
    var pLastGame : String = ""
    var active : Boolean = true

    var pLevel : Int = 0
    var unix : Long = 0
    var isDev : Boolean = false
    var pLastGameTime : Long = 0

    var pOnline : Boolean = false //calculated
    var pOnlineGame : Boolean = false //calculated
    var lastMessageSeen : Boolean = false //calculated

    /**
     * Compared against the REQUEST_* constants below and stays REQUEST_UNASSIGNED (0) unless the
     * JSON sets "state".
     */
    var userState : Int = REQUEST_UNASSIGNED

    var blocked : Boolean = false

    constructor(data : JSONObject) : this() {
        active = true
        cid = JSONParser.parseJSONString(data, "cid")
        pName = JSONParser.parseJSONString(data, "pname")
        pAvatar = JSONParser.parseJSONString(data, "pav")
        pLevel = JSONParser.parseJSONInteger(data, "plv")
        pUid = JSONParser.parseJSONString(data, "puid")
        unix = JSONParser.parseJSONLong(data, "gts", 0)
        isDev = JSONParser.parseJSONBoolean(data, "isdev")
        pLastGame = JSONParser.parseJSONString(data, "lpgn")
        pLastGameTime = JSONParser.parseJSONLong(data, "lsng", 0)

        val msgObject = JSONParser.parseJSONObject(data, "msg")
        lastMessage = JSONParser.parseJSONString(msgObject, "msg")

        val messageUid = JSONParser.parseJSONString(msgObject, "u")

        val now = System.currentTimeMillis()
        // The partner is online if "lsn" lies within the last 90 000 ms; for example, lsn 60 000
        // ms ago gives true. A missing lsn defaults to 0, which makes the difference huge and the
        // result false.
        pOnline = now - (JSONParser.parseJSONLong(data, "lsn", 0)) <
                MIN_ONLINE_TIME
        pOnlineGame = now - pLastGameTime < MIN_ONLINE_TIME

        val updateTime = JSONParser.parseJSONLong(data, "uts", 0)
        // Seen when the "uts" update time is at or after the message time "gts", or when the local
        // user sent the last message.
        lastMessageSeen = updateTime >= unix || messageUid == UserManager.localUser()?.uid

        userState = JSONParser.parseJSONInteger(data, "state")

        blocked = JSONParser.parseJSONBoolean(data, "blocked")
        // This JSON value replaces the true set at the start of the constructor.
        active = JSONParser.parseJSONBoolean(data, "active")
    }

    fun toChatMessage() : ChatMessage {
        val m = ChatMessage.getChatMessage(pName, unix, lastMessage, pAvatar, pUid,
                isDev)
        m.acknowledged = true
        return m
    }

    class ChatHeader : Conversation()

    class ChatRequests(val numRequests : Int, val isMore : Boolean) : Conversation()

    companion object {
        /**
         * 1000 * 90 gives 90 000 ms, which is 90 seconds and is compared against millisecond
         * differences.
         */
        const val MIN_ONLINE_TIME : Int = 1000 * 90
        const val REQUEST_UNASSIGNED : Int = 0
        const val REQUEST_APPROVED : Int = 1
        const val REQUEST_REJECTOR : Int = -1
        const val REQUEST_PENDING : Int = -2
    }
}
