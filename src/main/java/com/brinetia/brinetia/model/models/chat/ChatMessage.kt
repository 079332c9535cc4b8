/*
 * Builds the chat list's message rows from separate factories for text, GIF, date header, error,
 * new-messages banner and loader items, each setting messageType and acknowledged. The JSON
 * factory reads short server keys and hands them to the text factory, then overrides its type,
 * acknowledgement and GIF fields. getLinkedMessage rewrites mentions into numbered placeholders
 * and pairs each one, by position, with a clickable span that opens the mentioned profile.
 */
package com.brinetia.brinetia.model.models.chat

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.giphy.sdk.core.models.Media
import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.notification.singleton.chat.GameRoomNotificationManager
import com.brinetia.brinetia.util.strings.EmojiConverter
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.view.sheet.chat.ChatOptionsSheet

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.max

import org.json.JSONObject

/**
 * ChatMessage represents individual chat messages, including information needed in the UI, and indicators
 * of what type of message it is.
 */
@Suppress("MemberVisibilityCanBePrivate")
@StabilityInferred(parameters = 0)
open class ChatMessage protected constructor() : PaginatedItem, Serializable {
  //Message and sender information
  public var message : String = ""
  var name : String = ""
  var avatar : String = ""
  var uid : String = ""
  /**
   * Maps a mentioned username to that user's uid; getLinkedMessage uses the values as the uid for
   * profile links.
   */
  var mentions : Map<String,String>? = null
  var deleted : String = ""
  var isDev : Boolean = false
  var creatorColor : Int? = null
  var time : String = ""
  /**
   * Epoch milliseconds, used for the Date objects behind time and date.
   */
  var unix : Long = 0
  /**
   * Epoch milliseconds compared against System.currentTimeMillis() in timeLeftOnline.
   */
  var lastOnline : Long = 0
  var loyaltyLevel : String = "bronze"

  //metadata
  var date : String = ""
  var showAdminOptions : Boolean = false
  var conversationType = 0
  var messageType = TYPE_STRING
  var acknowledged = false
  var hasError = false
  var onTryAgain : (() -> Unit)? = null
  var cid : String = ""

  //gif
  var gif : Media? = null
  var gifId : String = ""

  //reactions
  var reactions : MutableList<Reaction> = mutableListOf()
  var addReactionAck = true
  var removeReactionAck = true

  /**
   * Returns the text or GIF id for those types, and "" for date, error and banner rows.
   */
  fun getRelevantString() : String{
    return when(messageType){
      TYPE_STRING -> message
      TYPE_GIF -> gifId
      else -> ""
    }
  }

  /**
   * Matches only the exact DELETED_MESSAGE_TEXT content, not the deleted field.
   */
  fun isDeleted() : Boolean{
    return DELETED_MESSAGE_TEXT == message
  }

  /**
   * With limit M, a user last online 1000 ms ago gives M - 1000. Anything older than M gives 0,
   * and a lastOnline in the future is capped at M.
   */
  fun timeLeftOnline(): Long {
    return (Conversation.MIN_ONLINE_TIME - System.currentTimeMillis() + lastOnline).coerceIn(0L, Conversation.MIN_ONLINE_TIME)
  }


  companion object{
    const val TYPE_STRING = 0
    const val TYPE_GIF = 1
    const val TYPE_DATE = 2
    const val TYPE_ERROR = 3
    const val TYPE_NEW_MESSAGES = 4
    const val EVERYONE_UID = "everyone"
    const val DELETED_MESSAGE_TEXT = "\u2063[Message removed]"
    const val TIME_FORMAT = "h:mm a"
    const val DATE_FORMAT = "MMMM d, yyyy"

    /**
     * Builds a date separator row that carries only timestamps, with acknowledged already set to
     * true.
     */
    fun getDateMessage(time : Long) : ChatMessage{
      val result = ChatMessage()
      val date = Date(time)
      val mUnixFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
      val mLongDateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
      result.unix = time
      result.time = mUnixFormat.format(date)
      result.date = mLongDateFormat.format(date)
      result.messageType = TYPE_DATE
      result.acknowledged = true
      return result
    }

    /**
     * Reads the text from "msg" and the time from "lid"; a missing "lid" gives 0.
     */
    fun getErrorMessage(data : JSONObject) : ChatMessage{
      val result = ChatMessage()
      val parser = JSONParser
      result.message = parser.parseJSONString(data, "msg")
      result.unix = parser.parseJSONLong(data, "lid", 0L)
      result.messageType = TYPE_ERROR
      result.acknowledged = true
      return result
    }

    fun getErrorMessage(message : String, time : Long) : ChatMessage{
      val result = ChatMessage()
      result.message = message
      result.unix = time
      result.messageType = TYPE_ERROR
      result.acknowledged = true
      return result
    }

    @Suppress("NAME_SHADOWING")
    fun getChatMessage(
      name : String,
      time : Long,
      message : String,
      avatar : String,
      uid : String,
      isDev: Boolean,
      mentions : Map<String, String>?,
      onlineTime : Long = 0,
      deleted : String = "",
      reactions : JSONObject? = null,
      userReactions : List<String> = listOf(),
      loyaltyLevel : String = ""
    ): ChatMessage {
      val result = ChatMessage()
      result.name = name
      result.avatar = avatar
      result.uid = uid
      result.isDev = isDev
      result.message = EmojiConverter().singleEmoji(message)
      result.messageType = TYPE_STRING
      result.deleted = deleted
      result.mentions = mentions
      val date = Date(time)
      val mUnixFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
      val mLongDateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
      result.unix = time
      result.time = mUnixFormat.format(date)
      result.date = mLongDateFormat.format(date)
      // Online time is never earlier than the send time, so with the default onlineTime of 0,
      // lastOnline equals time.
      result.lastOnline = max(onlineTime, time)
      result.acknowledged = false
      result.loyaltyLevel = loyaltyLevel
      // Each key of reactions becomes a Reaction with its integer count, flagged when the key also
      // appears in userReactions.
      if(reactions != null){
        val reactionNames = JSONParser.convertJSONArrayToStringArray(reactions.names())
        result.reactions = reactionNames.map{ name ->
          Reaction(name, JSONParser.parseJSONInteger(reactions, name), userReactions.contains(name))
        }.toMutableList()
      }
      return result
    }

    /**
     * Keys map as n name, d time, msg text, av avatar, u uid, tag mentions, o online time, del
     * deleted, rxns reaction counts, urxns the user's reactions and ls loyalty level.
     */
    fun getChatMessage(data : JSONObject, cid : String, type : Int, showAdminOptions : Boolean) : ChatMessage{
      val result = getChatMessage(
        JSONParser.parseJSONString(data, "n"),
        JSONParser.parseJSONLong(data, "d", 0L),
        JSONParser.parseJSONString(data, "msg"),
        JSONParser.parseJSONString(data, "av"),
        JSONParser.parseJSONString(data, "u"),
        JSONParser.parseJSONBoolean(data, "isdev"),
        JSONParser.parseJSONMap(data, "tag"),
        JSONParser.parseJSONLong(data, "o", 0L),
        JSONParser.parseJSONString(data, "del"),
        JSONParser.parseJSONObject(data, "rxns"),
        JSONParser.convertJSONArrayToStringArray(JSONParser.parseJSONArray(data, "urxns")),
        JSONParser.parseJSONString(data, "ls")
      )
      result.showAdminOptions = showAdminOptions
      result.conversationType = type
      // Overrides the false set by the text factory, since this message came from server data.
      result.acknowledged = true
      result.cid = cid
      // Replaces the TYPE_STRING set by the text factory with the type stored in the data.
      result.messageType = JSONParser.parseJSONInteger(data, "type")
      if(result.messageType == TYPE_GIF){
        result.gifId = JSONParser.parseJSONString(data, "gif")
        // GIF rows carry their content in gifId, so the text parsed from "msg" is dropped.
        result.message = ""
      }
      return result
    }

    fun getNewMessagesBanner() = ChatMessage().apply {
      messageType = TYPE_NEW_MESSAGES
    }

    fun getGifMessage(
      name: String,
      time: Long,
      gif: Media,
      avatar: String,
      uid: String,
      isDev: Boolean,
      onlineTime: Long = 0,
      deleted: String = ""
    ): ChatMessage {
      val result = ChatMessage()
      result.name = name
      result.avatar = avatar
      result.uid = uid
      result.isDev = isDev
      result.gif = gif
      result.gifId = gif.id
      result.deleted = deleted
      result.messageType = TYPE_GIF
      val date = Date(time)
      val mUnixFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
      val mLongDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
      result.unix = time
      result.time = mUnixFormat.format(date)
      result.date = mLongDateFormat.format(date)
      // Takes onlineTime as given, so unlike the text factory the default 0 stays 0.
      result.lastOnline = onlineTime
      result.acknowledged = false
      return result
    }

    fun getLinkedMessage(mMessage : ChatMessage, context : Context) : SpannableString{
      // Without a mention map, the raw text is styled with no highlighted names or links.
      val tags = mMessage.mentions ?: return StringHelper.insertColoredStrings(context, mMessage.message, emptyList(), null, R.attr.colorAccent, false)
      val sortedTags = getSortedMentions(tags, mMessage.message)
      // Listeners are built in the same order as sortedTags keys, so the i-th listener belongs to
      // the i-th "@name" passed below.
      val clickListeners = sortedTags.values.map{ uid ->
        object : ClickableSpan(){
          override fun onClick(widget: View) {
            // The everyone tag has no profile, and taps are ignored while the options sheet is
            // open.
            if(uid != EVERYONE_UID && !ChatOptionsSheet.optionsSheetOpen) Profile.openProfile(widget.context, uid)
          }

          override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
          }
        }
      }
      // Each mentioned name in order becomes "::1", "::2", and so on, matching the order of the
      // name list and listeners.
      val messageText = getMessageWithPlaceholders(mMessage.message, sortedTags.keys)
      return StringHelper.insertColoredStrings(context, messageText, sortedTags.keys.map { "@$it" }, clickListeners, R.attr.colorAccent, false)
    }

    fun getMessageWithPlaceholders(message: String, usernames : Set<String>) : String{
      var replaceIndex = 0
      var result = message
      for(name in usernames){
        result = result.replaceFirst("@$name", "::${++replaceIndex}")
      }
      return result
    }

    /**
     * Keeps the order from parseMentionedUsernames and drops names missing from the mention map,
     * with each kept name mapped to its uid. A name that repeats collapses into one key.
     */
    fun getSortedMentions(mentionMap : Map<String, String>, message: String) : Map<String, String>{
      return GameRoomNotificationManager.parseMentionedUsernames(message)
        .filter{ name -> mentionMap.containsKey(name) }
        .associateWith { name -> mentionMap.getValue(name) }
    }
  }

  class ChatLoader : ChatMessage(){
    /**
     * Marks this item as the loader entry in the paginated list.
     */
    override val isLoader: Boolean
      get() = true
  }
}
