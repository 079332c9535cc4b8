package com.brinetia.brinetia.chat

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.giphy.sdk.core.models.Media
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomNotificationManager
import com.brinetia.brinetia.pagination.PaginatedItem
import com.brinetia.brinetia.profile.Profile
import com.brinetia.brinetia.sheets.ChatOptionsSheet
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.EmojiUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import org.json.JSONObject

open class ChatMessage protected constructor() : PaginatedItem(), Serializable {
    var addReactionAck = true
    var removeReactionAck = true

    var lastOnline: Long = 0
    var acknowledged: Boolean = false

    var messageType: Int = 0
    var showAdminOptions: Boolean = false
    var onTryAgain: (() -> Unit)? = null
    var hasError: Boolean = false
    var message: String = ""
    var name: String = ""
    var avatar: String = ""
    var uid: String = ""
    var deleted = ""
    var isDev: Boolean = false
    var unix: Long = 0
    var gifId: String = ""
    var date: String = ""
    var time: String = ""
    var gif: Media? = null
    var mentions: Map<String, String>? = null
    var cid = ""
    var conversationType: Int = 0
    var reactions: MutableList<Reaction> = mutableListOf()
    var creatorColor: Int? = null
    var loyaltyLevel: String = "bronze"

    /**
     * Get the "relevant string" (the actual message, but for gifs it's the gifID, since they
     * don't have proper "messages")
     */
    val relevantString: String
        get() {
            return when (messageType) {
                TYPE_STRING -> message
                TYPE_GIF -> gifId
                else -> ""
            }
        }

    val isDeleted: Boolean
        get() = DELETED_MESSAGE_TEXT == message

    // remaining online time in ms, clamped to [0, 90000]
    fun timeLeftOnline(): Long {
        // With lastOnline = 1,000,000 and now = 1,030,000 this gives 90000 - 30000 = 60000 ms
        // left; once 90 seconds have passed since lastOnline it stays at 0, and a lastOnline in
        // the future is capped at 90000.
        return (90000L - System.currentTimeMillis() + lastOnline).coerceIn(0L, 90000L)
    }

    class ChatLoader : ChatMessage() {
        /**
         * Loader rows carry no message data and are identified only through isLoader.
         */
        override fun isLoader(): Boolean = true
    }

    companion object {
        const val TYPE_STRING = 0
        const val TYPE_GIF = 1
        const val TYPE_DATE = 2
        const val TYPE_ERROR = 3
        const val TYPE_NEW_MESSAGES = 4
        const val TIME_FORMAT = "h:mm a"
        const val DATE_FORMAT = "MMMM d, yyyy"
        const val EVERYONE_UID = "everyone"
        /**
         * The leading invisible separator character is part of the marker, so plain user text
         * "[Message removed]" does not count as deleted.
         */
        const val DELETED_MESSAGE_TEXT = "\u2063[Message removed]"


        /**
         * Create an instance of the ChatMessage and do the preprocessing.
         *
         * @param name           the name of the user who sent this message
         * @param time           the unix time this message was sent at
         * @param message        the string message
         * @param avatar         the avatar URL
         * @param uid            the user ID
         * @param isDev          a boolean on whether they're a developer
         * @param mentions       mapping of a username string to the user's UID
         * @param onlineTime     the time of the user's last online message
         * @param deleted        the reason it was deleted. If it's not empty, it was deleted
         * @param reactions      a JSON Object mapping emoji (string names) to their reaction counts
         * @param userReactions  a list of the emjois >the user< reacted with
         * @param loyaltyLevel   keeping track of the user's loyalty level
         * @return the ChatMessage object
         */
        fun getChatMessage(name: String, time: Long, message: String, avatar: String, uid: String, isDev: Boolean, mentions: Map<String, String>?, onlineTime: Long = 0, deleted: String = "", reactions: JSONObject? = null, userReactions: List<String> = emptyList(), loyaltyLevel: String = ""): ChatMessage {
            val newMessage = ChatMessage()

            newMessage.name = name
            newMessage.avatar = avatar
            newMessage.uid = uid
            newMessage.isDev = isDev

            // The text is passed through EmojiUtils.singleEmoji before being stored, so message
            // may differ from the raw input.
            newMessage.message = EmojiUtils.singleEmoji(message)
            newMessage.messageType = TYPE_STRING
            newMessage.deleted = deleted

            newMessage.mentions = mentions

            val date = Date(time)
            // Formatters are created per call in the default locale; the stored time and date
            // strings follow the device locale at creation time, not at display time.
            val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

            newMessage.unix = time
            newMessage.time = timeFormat.format(date)
            newMessage.date = dateFormat.format(date)

            // A message is itself proof the sender was online when it was sent, so lastOnline is
            // never earlier than the send time even if the reported online time is older or 0.
            newMessage.lastOnline = max(onlineTime, time)
            newMessage.acknowledged = false
            newMessage.loyaltyLevel = loyaltyLevel

            if (reactions != null) {
                // Each key of the reactions object becomes one Reaction; userReacted is true only
                // when the same key appears in the current user's reaction list.
                val keys = JSONParser.convertJSONArrayToStringArray(reactions.names())
                val reactionsList = keys.map { key ->
                    val numReactions = JSONParser.parseJSONInteger(reactions, key)
                    val userReacted = userReactions.contains(key)
                    Reaction(key, numReactions, userReacted)
                }
                // Reactions stay empty when the JSON has none, so the list is never null.
                newMessage.reactions = reactionsList.toMutableList()
            }

            return newMessage
        }

        /**
         * Get the text to replace the mention with
         *
         * @param message   the message to insert the placeholder into
         * @param usernames a list of the mentions in this message
         * @return the string version of the message with the placeholders.
         */
        fun getMessageWithPlaceholders(message: String, usernames: Set<String>): String {
            var mMessage = message
            usernames.forEachIndexed { index, name ->
                mMessage = mMessage.replaceFirst("@$name", "::${index + 1}")
            }
            return mMessage
        }

        /**
         * Keep only the usernames mentioned in the message that are in the mention map, in the
         * order they appear in the message.
         *
         * @param mentionMap mapping of a username string to the user's UID
         * @param message    the message to check for mentions (just preserving order in the mention list)
         * @return mapping of each mentioned username to the user's UID
         */
        fun getSortedMentions(mentionMap: Map<String, String>, message: String): Map<String, String> {
            val mentionNames = GameRoomNotificationManager.parseMentionedUsernames(message).filter {
                mentionMap.containsKey(it)
            }

            // getValue cannot throw here because the names were just filtered to keys present in
            // mentionMap. Duplicate mentions of one username collapse to a single entry, kept at
            // its first position.
            return mentionNames.associateWith {  mentionMap.getValue(it) }
        }

        /**
         * Get the clickable text for mentions
         *
         * @param mMessage the message, which contains the mentions
         * @param context  a context for styling the text
         * @return the Spannable string for the text view
         */
        fun getLinkedMessage(mMessage: ChatMessage, context: Context): SpannableString {
            return if (mMessage.mentions != null) {
                // Mentions whose username is not actually in the message text are dropped here, so
                // spans, placeholders and mention names stay the same length and order.
                val sortedMentions: Map<String, String> = getSortedMentions(mMessage.mentions!!, mMessage.message)
                val farFarYouCanGo: MutableList<ClickableSpan> = mutableListOf()
                val mentionNames = sortedMentions.keys.map { "@$it" }

                // Spans are added in the same order as sortedMentions keys, which is the order
                // insertColoredStrings pairs them with the "::n" placeholders.
                for (mention in sortedMentions.values) {
                    farFarYouCanGo.add(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            // Mentions are shown in the accent colour only, without the default
                            // link underline.
                            ds.isUnderlineText = false
                        }

                        override fun onClick(textView: View) {
                            // The "everyone" mention is still coloured but opens no profile, and
                            // no profile is opened while the chat options sheet is showing.
                            if (mention != EVERYONE_UID) {
                                if (!ChatOptionsSheet.optionsSheetOpen) {
                                    Profile.startProfileActivity(textView.context, mention)
                                }
                            }
                        }
                    })
                }
                StringHelper.insertColoredStrings(context,
                        getMessageWithPlaceholders(mMessage.message, sortedMentions.keys), mentionNames, farFarYouCanGo,
                        R.attr.colorAccent, false)
            } else {
                StringHelper.insertColoredStrings(context, mMessage.message, emptyList(),
                        null, R.attr.colorAccent, false)
            }
        }

        /**
         * Create a ChatMessage object from a JSON. Thsi will always be acknowledged by the server
         * since it's literally from the server lol.
         *
         * @param data             the JSON constructed by the server (mirrors this class)
         * @param cid              the conversation ID
         * @param type             whether it's private, game room, etc
         * @param showAdminOptions if we show the admin options on this chat message
         * @return the ChatMessage object
         */
        fun getChatMessage(data: JSONObject, cid: String, type: Int, showAdminOptions: Boolean): ChatMessage {
            val name = JSONParser.parseJSONString(data, "n")

            // A missing timestamp falls back to 0, which formats as the epoch in the local time
            // zone.
            val time = JSONParser.parseJSONLong(data, "d", 0L)
            val message = JSONParser.parseJSONString(data, "msg")

            val avatar = JSONParser.parseJSONString(data, "av")

            val uid = JSONParser.parseJSONString(data, "u")
            val isDev = JSONParser.parseJSONBoolean(data, "isdev")

            val tagged = JSONParser.parseJSONMap(data, "tag")
            val lastOnline = JSONParser.parseJSONLong(data, "o", 0L)
            val deleted = JSONParser.parseJSONString(data, "del")

            val reactions = JSONParser.parseJSONObject(data, "rxns")

            val userReactions = JSONParser.parseJSONArray(data, "urxns")
            val userReactionsStrings = JSONParser.convertJSONArrayToStringArray(userReactions)
            val loyaltyLevel = JSONParser.parseJSONString(data, "ls")

            val chatMessage = getChatMessage(name, time, message, avatar, uid, isDev, tagged,
                    lastOnline, deleted, reactions, userReactionsStrings, loyaltyLevel)
            chatMessage.showAdminOptions = showAdminOptions
            chatMessage.conversationType = type
            // Messages parsed from server JSON are always marked acknowledged, unlike those built
            // locally by the other getChatMessage and getGifMessage, which start unacknowledged.
            chatMessage.acknowledged = true
            chatMessage.cid = cid
            // The type from the JSON overrides the TYPE_STRING set by the shared builder; a
            // missing or unknown type is taken as parsed, so non-string, non-gif types make
            // relevantString empty.
            chatMessage.messageType = JSONParser.parseJSONInteger(data, "type")

            // For gifs the message text is cleared after parsing, so the gif id becomes the only
            // relevant string and any text sent alongside is dropped.
            if (chatMessage.messageType == TYPE_GIF) {
                val gifId: String = JSONParser.parseJSONString(data, "gif")
                chatMessage.gifId = gifId
                chatMessage.message = ""
            }

            return chatMessage
        }

        /**
         * Create a date view message
         *
         * @param time the time the message was sent at
         * @return the ChatMessage object
         */
        fun getDateMessage(time: Long): ChatMessage {
            val dateMessage = ChatMessage()

            val date = Date(time)
            val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

            dateMessage.unix = time
            dateMessage.time = timeFormat.format(date)
            dateMessage.date = dateFormat.format(date)
            dateMessage.messageType = TYPE_DATE

            // Date separators are local-only rows, so they are marked acknowledged from the start.
            dateMessage.acknowledged = true

            return dateMessage
        }

        /**
         * Get an error message object, which is displayed IN the chat
         *
         * @param message the error message string
         * @param time    the unix timestamp for the message
         * @return the ChatMessage object
         */
        fun getErrorMessage(message: String, time: Long): ChatMessage {
            val errorMessage = ChatMessage()

            errorMessage.message = message
            errorMessage.unix = time
            errorMessage.messageType = TYPE_ERROR
            errorMessage.acknowledged = true

            return errorMessage
        }

        /**
         * Get an error message object from a JSON from the server
         *
         * @param data the JSON object from the server
         * @return the error ChatMessage object
         */
        fun getErrorMessage(data: JSONObject): ChatMessage {
            val errorMessage = ChatMessage()

            val message = JSONParser.parseJSONString(data, "msg")

            errorMessage.message = message
            // The server error's timestamp is read from "lid", not "d", and defaults to 0 when
            // absent.
            errorMessage.unix = JSONParser.parseJSONLong(data, "lid", 0L)
            errorMessage.messageType = TYPE_ERROR
            errorMessage.acknowledged = true

            return errorMessage
        }

        /**
         * Create a gif message
         *
         * @param name       the display name
         * @param time       the time they sent the gif
         * @param gif        the Media object that represents the gif
         * @param avatar     the avatar url of the user
         * @param uid        the UID of the user
         * @param isDev      whether they're a developer
         * @param onlineTime the time of the user's last online message
         * @param deleted    the reason it was deleted. If it's not empty, it was deleted
         * @return the ChatMessage object
         */
        fun getGifMessage(name: String, time: Long, gif: Media, avatar: String, uid: String, isDev: Boolean,
                          onlineTime: Long = 0L, deleted: String = "") : ChatMessage {
            val chatMessage = ChatMessage()

            chatMessage.name = name
            chatMessage.avatar = avatar
            chatMessage.uid = uid
            chatMessage.isDev = isDev

            chatMessage.gif = gif
            chatMessage.gifId = gif.id

            chatMessage.deleted = deleted

            chatMessage.messageType = TYPE_GIF

            val date = Date(time)
            val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

            chatMessage.unix = time
            chatMessage.time = timeFormat.format(date)
            chatMessage.date = dateFormat.format(date)
            // Unlike the string builder, the gif builder stores onlineTime as given, without
            // raising it to the send time.
            chatMessage.lastOnline = onlineTime
            chatMessage.acknowledged = false
            return chatMessage
        }

        /**
         * Get the ChatMessage object that manages the "new messages" banner
         *
         * @return the ChatMessage object
         */
        fun getNewMessagesBanner(): ChatMessage {
            // The banner keeps all default fields and differs only by its type.
            val newMessagesBanner = ChatMessage()
            newMessagesBanner.messageType = TYPE_NEW_MESSAGES
            return newMessagesBanner
        }
    }
}
