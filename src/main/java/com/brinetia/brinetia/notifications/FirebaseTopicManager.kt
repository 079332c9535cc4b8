/*
 * Tracks the Firebase Cloud Messaging chat topics the app subscribes to. Each topic name is a type
 * prefix plus a room id. The list lives in mTopics and is persisted through PrefUtils under a key
 * built from the local user's uid. initialize loads the stored list lazily when memory is empty,
 * and every mutating path calls it first. The first access runs init, which resubscribes to
 * "general" and to the stored topics.
 */
package com.brinetia.brinetia.notifications

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.user.UserManager

object FirebaseTopicManager {

  private const val GAME_CHAT_TOPIC = "gamechat-"
  private const val GAME_ROOM_CHAT_TOPIC = "gameroom-"
  private const val PRIVATE_CHAT_TOPIC = "private-"
  private const val GENERAL_TOPIC = "general"
  private const val FIREBASE_TOPIC_KEY = "firebase_topic_key"

  const val GAME_CHAT_TYPE = 1
  const val GAME_ROOM_CHAT_TYPE = 2
  const val PRIVATE_CHAT_TYPE = 0

  // Max number of stored topics; the oldest ones are dropped past this
  private const val TOPIC_LIST_CAP = 1000

  private var mTopics: MutableList<String> = mutableListOf()

  init {
    resubscribeAll()
  }

  /**
   * This is a substring match, so "gamechat-" anywhere in the topic counts.
   */
  fun isGameChatNotification(topic: String?): Boolean {
    return topic?.contains(GAME_CHAT_TOPIC) == true
  }

  fun isGameRoomChatNotification(topic: String?): Boolean {
    return topic?.contains(GAME_ROOM_CHAT_TOPIC) == true
  }

  /**
   * Data carrying a room entry counts as a room notification even when the topic does not match.
   */
  fun isGameRoomNotification(topic: String?, data: Bundle?): Boolean {
    return isGameRoomChatNotification(topic) || data?.getString("room") != null
  }

  fun isPrivateChatNotification(topic: String?, data: Bundle?): Boolean {
    return topic?.contains(PRIVATE_CHAT_TOPIC) == true || data?.getString("conversation") != null
  }

  /**
   * Null when there is no local user, which turns subscribe and unsubscribe into no-ops.
   */
  private fun getKey(): String? {
    val localUser = UserManager.localUser()
    localUser?.let {
      return "${FIREBASE_TOPIC_KEY}_${it.uid}"
    }
    return null
  }

  /**
   * Any type other than 1 or 2 falls to the private prefix; type 2 with room "abc" gives
   * "gameroom-abc".
   */
  private fun getTopic(type: Int, room: String) : String {
    return when (type) {
      GAME_CHAT_TYPE -> GAME_CHAT_TOPIC + room
      GAME_ROOM_CHAT_TYPE -> GAME_ROOM_CHAT_TOPIC + room
      else -> PRIVATE_CHAT_TOPIC + room
    }
  }

  /**
   * Because loading happens only on an empty list, clear() is what lets a later call reload under
   * the current user's key.
   */
  private fun initialize() {
    if (mTopics.isEmpty()) {
      getKey()?.let {
        mTopics.addAll(PrefUtils.getStringList(it))
      }
    }
  }

  /**
   * The "general" topic and the saved preference list are left untouched.
   */
  fun clear() {
    mTopics.forEach {
      FirebaseMessaging.getInstance().unsubscribeFromTopic(it)
    }
    mTopics.clear()
  }

  fun resubscribeAll() {
    try {
      FirebaseMessaging.getInstance().subscribeToTopic(GENERAL_TOPIC)
      initialize()
      mTopics.forEach {
        FirebaseMessaging.getInstance().subscribeToTopic(it)
      }
    }
    catch (e: NullPointerException) { }
  }

  fun subscribe(room: String, type: Int) {
    // Muted rooms are never subscribed or stored.
    if (MuteManager.isMuted(room)) return
    // Topics are stored under a key based on the local user's ID
    getKey()?.let {
      val topic = getTopic(type, room)
      FirebaseMessaging.getInstance().subscribeToTopic(topic)
      initialize()
      // A duplicate is still sent to Firebase but is neither added nor re-saved.
      if (!mTopics.contains(topic)) {
        mTopics.add(topic)
        // With 1000 topics stored, adding one more keeps the last 1000 and drops the earliest
        // added.
        if (mTopics.size > TOPIC_LIST_CAP) {
          mTopics = mTopics.takeLast(TOPIC_LIST_CAP).toMutableList()
        }
        PrefUtils.saveList(it, mTopics)
      }
    }
  }

  fun unsubscribe(room: String?, type: Int) {
    if (room == null) return
    getKey()?.let {
      val topic = getTopic(type, room)
      // Firebase is told to unsubscribe even for an unlisted topic; preferences are rewritten only
      // when something was removed.
      FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
      initialize()
      if (mTopics.contains(topic)) {
        mTopics.remove(topic)
        PrefUtils.saveList(it, mTopics)
      }
    }
  }
}
