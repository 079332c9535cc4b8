/*
 * Holds one chat conversation entry parsed from a JSON object, and fills every field in the JSON
 * constructor. Online flags and the seen state are worked out once, against the clock and the
 * local user at that moment, and are not refreshed later. ChatRequests and ChatHeader subclass it
 * so that request and header rows can share the same paginated list type. toChatMessage turns the
 * entry's last message into an acknowledged ChatMessage.
 */
package com.brinetia.brinetia.model.models.chat

import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.user.UserManager
import org.json.JSONObject
import java.io.Serializable

open class Conversation() : PaginatedItem, Serializable {

    /*
        Paginated Item Override
    */
    override val isLoader get() = super.isLoader

    /**
     * Request row: it only carries the request count and whether more exist, and leaves every
     * conversation field at its default.
     */
    class ChatRequests(val numRequests: Int, val isMore: Boolean) : Conversation()

    class ChatHeader : Conversation()

    var cid = ""
    var lastMessage = ""
    var pName = ""
    var pAvatar = ""
    var pUid = ""
    var loyaltyLevel = ""
    var pLastGame = ""
    var active = true
    var privacy = "public"
    var blocked = false
    var isDev = false
    var lastMessageSeen = false

    var pLevel = 0
    var userState = 0

    var unix = 0L
    var userTimeStamp: Long = 0
    var pLastGameTime: Long = 0
    var pLastOnline: Long = 0

    var pOnline = false
    var pOnlineGame = false

    constructor(data: JSONObject) : this() {
        cid = JSONParser.parseJSONString(data, "cid")
        pName = JSONParser.parseJSONString(data, "pname")
        pAvatar = JSONParser.parseJSONString(data, "pav")
        pLevel = JSONParser.parseJSONInteger(data, "plv")
        pUid = JSONParser.parseJSONString(data, "puid")
        // "gts" is read first, and the "crts" value is passed as the fallback argument.
        unix = JSONParser.parseJSONLong(data, "gts", JSONParser.parseJSONLong(data, "crts", 0))

        isDev = JSONParser.parseJSONBoolean(data, "isdev")

        loyaltyLevel = JSONParser.parseJSONString(data, "loyalty")

        pLastGame = JSONParser.parseJSONString(data, "lpgn")
        pLastGameTime = JSONParser.parseJSONLong(data, "lsng", 0)

        val lastMessageData = JSONParser.parseJSONObject(data, "msg")
        // The last message text sits in a nested "msg" object inside the "msg" key.
        lastMessage = JSONParser.parseJSONString(lastMessageData, "msg")

        val currentTime = System.currentTimeMillis()
        pLastOnline = JSONParser.parseJSONLong(data, "lsn", 0)
        // Treats "lsn" as epoch milliseconds. For example, a value seen 60,000 ms ago gives 60,000
        // < 90,000, so the user is online. A value of 0 gives the whole epoch span, so the user is
        // offline.
        pOnline = currentTime - pLastOnline < MIN_ONLINE_TIME
        pOnlineGame = currentTime - pLastGameTime < MIN_ONLINE_TIME

        userTimeStamp = JSONParser.parseJSONLong(data, "uts", JSONParser.parseJSONLong(data, "crts", 0))
        val messageUID = JSONParser.parseJSONString(lastMessageData, "u")

        // Unseen only when the user's timestamp is older than the conversation's and the last
        // message came from someone other than the local user. For example, uts 100, gts 200 and
        // another sender give false.
        lastMessageSeen = !(userTimeStamp < unix
                && messageUID != UserManager.localUser()?.uid)

        userState = JSONParser.parseJSONInteger(data, "state")

        blocked = JSONParser.parseJSONBoolean(data, "blocked")
        // These overwrite the field defaults, so true and "public" only survive on instances built
        // with the no-arg constructor.
        active = JSONParser.parseJSONBoolean(data, "active")
        privacy = JSONParser.parseJSONString(data, "privacy")
    }

    open fun otherUserIsOnlyMeUser(): Boolean {
        return privacy == "onlyMe"
    }

    fun toChatMessage(): ChatMessage {
        val message = ChatMessage.getChatMessage(pName, unix, lastMessage, pAvatar, pUid, isDev, null)
        // The result is marked acknowledged before it is returned.
        message.acknowledged = true
        return message
    }

    companion object {
        const val REQUEST_APPROVED = 1
        const val REQUEST_REJECTOR = -1
        const val REQUEST_UNASSIGNED = 0
        const val REQUEST_PENDING = -2

        /**
         * Minimum time to consider a user online, in milliseconds
         */
        val MIN_ONLINE_TIME = secondsInMillis(90)
    }
}
