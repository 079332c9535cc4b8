/*
 * Models one chat list entry, which can be a user message, a date separator, an error row or a
 * loading placeholder, built only through companion factories because the constructor is
 * protected. The JSON factory reads short keys and passes them to the field-based factory, which
 * turns the epoch-millisecond timestamp into display date and time strings. The JSON factory then
 * marks the entry acknowledged and sets cid and type. The date and error factories set flags
 * instead of sender fields.
 */
package com.brinetia.shared.chat

import com.brinetia.shared.pagination.PaginatedItem
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.utils.EmojiUtils
import org.json.JSONObject
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

open class ChatMessage protected constructor(): PaginatedItem(), Serializable {

    var message = ""
    var name = ""
    var deleted = ""
    var avatar = ""
    var uid = ""
    var isDev = false
    var date = ""
    var time = ""
    var unix: Long = 0
    var isDate = false
    /**
     * The field factory leaves this false, and every other factory sets it true.
     */
    var acknowledged = false

    // error messages
    var isError = false
    var hasError = false
    /**
     * No factory assigns this, so it stays null until a caller sets it.
     */
    var onTryAgain : (() -> Unit)? = null

    var cid = ""

    var type = 0

    companion object {
        const val DATE_FORMAT = "MMMM d, yyyy"
        const val TIME_FORMAT = "h:mm a"

        fun getChatMessage(
            name: String, time: Long, message: String, avatar: String, uid: String, isDev: Boolean, deleted: String = ""
        ): ChatMessage {
            val chat = ChatMessage()
            chat.name = name
            chat.avatar = avatar
            chat.uid = uid
            chat.isDev = isDev
            // The stored message is what singleEmoji returns, not the raw input.
            var emojiMessage = EmojiUtils.singleEmoji(message)
            chat.message = emojiMessage
            chat.deleted = deleted
            val d = Date(time)
            // SimpleDateFormat uses the default locale and time zone, so a time of 0 in UTC
            // becomes "January 1, 1970" and "12:00 AM".
            val timeFormat = SimpleDateFormat(TIME_FORMAT)
            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            chat.unix = time
            chat.time = timeFormat.format(d)
            chat.date = dateFormat.format(d)
            chat.acknowledged = false
            return chat
        }

        fun getChatMessage(data: JSONObject, cid: String, type: Int): ChatMessage {
            val name = JSONParser.parseJSONString(data, "n")
            // A missing "d" key gives 0, which dates the message at the epoch.
            val time = JSONParser.parseJSONLong(data, "d", 0)
            val msg = JSONParser.parseJSONString(data, "msg")
            val avatar = JSONParser.parseJSONString(data, "av")
            val id = JSONParser.parseJSONString(data, "u")
            val isDev = JSONParser.parseJSONBoolean(data,"isdev")
            val deleted = JSONParser.parseJSONString(data,"del")
            val msg2 = getChatMessage(
                name, time, msg, avatar, id, isDev, deleted
            )
            msg2.type = type
            // This overrides the false that the field factory sets.
            msg2.acknowledged = true
            msg2.cid = cid
            return msg2
        }

        fun getDateMessage(time: Long): ChatMessage {
            val msg = ChatMessage()
            val d = Date(time)
            val timeFormat = SimpleDateFormat(TIME_FORMAT)
            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            msg.unix = time
            msg.time = timeFormat.format(d)
            msg.date = dateFormat.format(d)
            msg.isDate = true
            msg.acknowledged = true
            return msg
        }

        /**
         * Error rows keep date and time empty, so only unix orders them.
         */
        fun getErrorMessage(message: String, time: Long): ChatMessage {
            val msg = ChatMessage()
            msg.message = message
            msg.unix = time
            msg.isError = true
            msg.acknowledged = true
            return msg
        }

        fun getErrorMessage(data: JSONObject): ChatMessage {
            val msg = ChatMessage()
            msg.message = JSONParser.parseJSONString(data,"msg")
            // The timestamp comes from "lid" rather than "d" and defaults to 0.
            msg.unix = JSONParser.parseJSONLong(data, "lid", 0)
            msg.isError = true
            msg.acknowledged = true
            return msg
        }
    }

    /**
     * Being nested lets it call the protected constructor.
     */
    class ChatLoader : ChatMessage() {
        override fun isLoader(): Boolean {
            return true
        }
    }
}
