package com.brinetia.shared.notifications

import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessaging
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.user.UserManager

/**
 * Class for managing list of Firebase topics to which a user has subscribed
 */
object FirebaseTopicManager {

  /**
   * Enum representing type of chat room
   */
  const val GAME_CHAT_TYPE    = 1
  const val PRIVATE_CHAT_TYPE = 0

  /**
   * Keys for firebase topics
   */
  private const val FIREBASE_TOPIC_KEY = "firebase_topic_key"
  private const val GENERAL_TOPIC = "general"
  private const val GAME_CHAT_TOPIC = "gamechat-"
  private const val PRIVATE_CHAT_TOPIC = "private-"

  /**
   * Max number of topics we'll keep active for an account
   */
  private const val TOPIC_LIST_CAP = 1000

  /**
   * List of active topics
   */
  private var mTopics = ArrayList<String>()

  /**
   * Runs on first access to the object, so stored topics are restored and resubscribed before any
   * other call.
   */
  init { resubscribeAll() }

  //// PUBLIC ////////////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Tests if remote message notification is game-chat related
   */
  fun isGameChatNotification(topic: String?): Boolean { return topic != null && topic.contains(GAME_CHAT_TOPIC) }

  /**
   * Tests if remote message notification is private-chat related
   */
  fun isPrivateChatNotification(topic: String?, bundle: Bundle?): Boolean {
    return (topic != null && topic.contains(PRIVATE_CHAT_TOPIC)) || bundle?.getString("conversation") != null
  }

  /**
   * Clears topics for current user
   */
  fun clear() {
    mTopics.forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    mTopics.clear()
  }

  /**
   * Resubscribe to all chats
   */
  fun resubscribeAll() {
    try {
      FirebaseMessaging.getInstance().subscribeToTopic(GENERAL_TOPIC)
      initialize()
      // Resubscribing to the whole list is repeated work for topics already joined, but it
      // restores them after clear.
      mTopics.forEach { FirebaseMessaging.getInstance().subscribeToTopic(it) }
    } catch (e: NullPointerException) {}
  }

  /**
   * Adds topic to list of topics
   */
  fun subscribe(room: String, type: Int) {

    // A muted room is neither subscribed nor stored.
    if (MuteManager.checkMuted(room)) { return }

    // Without a signed-in user there is no storage key, so nothing is subscribed.
    val key = getKey() ?: return
    val topic = getTopic(type, room)

    FirebaseMessaging.getInstance().subscribeToTopic(topic)
    // The stored list is loaded before the duplicate check so a topic already on disk is not added
    // twice.
    initialize()
    if (mTopics.contains(topic)) { return }
    mTopics.add(topic)

    if (mTopics.size > TOPIC_LIST_CAP) {
      // Drops the oldest entries from the front, keeping the 1000 most recently added topics.
      mTopics = mTopics.drop(mTopics.size - TOPIC_LIST_CAP).toMutableList() as ArrayList<String>
    } // cap list in favor of most recent chats/chats not left

    PrefUtils.saveList(key, mTopics)

  }

  /**
   * Removes topic from list if it is inside
   */
  fun unsubscribe(room: String, type: Int) {

    val key = getKey() ?: return
    val topic = getTopic(type, room)

    // The remote unsubscribe is sent even when the topic is not in the stored list.
    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    initialize()
    if (!mTopics.contains(topic)) { return }
    mTopics.remove(topic)

    PrefUtils.saveList(key, mTopics)

  }

  //// HELPERS ///////////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns last key used for this account
   */
  private fun getKey(): String? { return UserManager.localUser()?.let { FIREBASE_TOPIC_KEY + '_'.toString() + it.uid } }

  /**
   * Returns topic string given chat room type
   */
  private fun getTopic(type: Int, room: String): String { return (if (type == GAME_CHAT_TYPE) GAME_CHAT_TOPIC else PRIVATE_CHAT_TOPIC) + room }

  /**
   * Retrieves stored list of topics in memory if not already present
   */
  private fun initialize() {
    // An empty list is treated as not loaded, so after the last topic is removed the next call
    // reads storage again.
    if (mTopics.isEmpty()) {
      val key = getKey() ?: return
      mTopics.addAll(PrefUtils.getStringList(key))
    }
  }

}
