package com.brinetia.brinetia.notification.firebase

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils

/**
 * Utility singleton that controls FCM topic subscriptions, so the device
 * receives the general, language and chat push notifications.
 */
object FirebaseTopicManager {
    // chat topic types
    const val PRIVATE_CHAT_TYPE: Int = 0
    const val GAME_CHAT_TYPE: Int = 1
    const val GAME_ROOM_CHAT_TYPE: Int = 2

    // maximum amount of chat topics kept in local storage
    private const val TOPIC_LIMIT: Int = 1000

    private var topics = mutableListOf<String>()

    init {
        // Runs the first time the object is touched, so any first call also pushes subscriptions
        // to FCM.
        resubscribeAll()
    }

    // get topic key for local user
    private fun userTopicKey(): String? {
        return UserManager.localUser()?.let { user ->
            "firebase_topic_key_${user.uid}"
        }
    }

    // get general topic by selected language
    private fun generalTopic(language: String): String {
        return "general-$language"
    }

    // chat topic types
    private const val privateChatTopic: String = "private-"
    private const val gameChatTopic: String = "gamechat-"
    private const val gameRoomChatTopic: String = "gameroom-"

    // get topic name by type
    private fun topicName(
        type: Int,
        name: String
    ): String {
        return when (type) {
            GAME_CHAT_TYPE -> "$gameChatTopic$name"
            GAME_ROOM_CHAT_TYPE -> "$gameRoomChatTopic$name"
            else -> "$privateChatTopic$name"
        }
    }

    // loads subscribed topics from local storage
    private fun loadTopics() {
        // Storage is read only while the in-memory list is empty, so once topics exist it is never
        // reloaded, even after a different user signs in. A user with no stored topics is re-read
        // on every call.
        if (topics.isEmpty()) {
            userTopicKey()?.let {
                PrefUtils.getStringList(it).apply {
                    topics.addAll(this)
                }
            } ?: run {
                // With no local user there is no storage key, so nothing is loaded and the list
                // stays empty.
                return
            }
        }
    }

    // unsubscribe to all topics to clear user information
    fun clear() {
        // This unsubscribes only topics already in memory, and the stored list is left as it is,
        // so later loads can restore them.
        for (topic in topics) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
        topics.clear()
    }

    // checks if notification is a game room chat notification
    fun isGameRoomChatNotification(topic: String?): Boolean {
        return topic?.contains(gameRoomChatTopic) ?: false
    }

    // checks if notification belongs to a game room
    fun isGameRoomNotification(
        topic: String?,
        data: Bundle?
    ): Boolean {
        // Either a game room chat topic or a "room" entry in the data counts as a game room
        // notification.
        return isGameRoomChatNotification(topic) || (data?.getString("room") != null)
    }

    // checks if notification is a private chat notification
    fun isPrivateChatNotification(
        topic: String?,
        data: Bundle?
    ): Boolean {
        return (topic?.contains(privateChatTopic) ?: false) || (data?.getString("conversation") != null)
    }

    // resubscribe to the general, language and stored chat topics
    fun resubscribeAll() {
        // Only a NullPointerException is swallowed, so a failure partway leaves the earlier
        // subscribe calls in effect and skips the rest.
        try {
            // general topic
            FirebaseMessaging.getInstance().subscribeToTopic("general")
            // leave every language topic, then join the current language one
            for (language in Translator.FEATURED_LANGUAGES) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(generalTopic(language))
            }
            FirebaseMessaging.getInstance().subscribeToTopic(
                generalTopic(Translator.language)
            )

            // resubscribe to previous chat topics
            loadTopics()
            for (topic in topics) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            }
        } catch (e: NullPointerException) {
            // ignored
        }
    }

    // subscribe to a specific chat topic
    fun subscribe(
        room: String,
        type: Int
    ) {
        // discard if muted
        if (MuteManager.isMuted(room)) return

        // Without a local user the topic is neither subscribed nor stored.
        val key = userTopicKey() ?: return
        val topic = topicName(type, room)

        // subscribe
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
        loadTopics()

        // add to local list if needed
        if (!topics.contains(topic)) {
            topics.add(topic)
            if (topics.size > TOPIC_LIMIT) {
                // Keeps only the newest TOPIC_LIMIT entries by dropping the oldest from the front,
                // e.g. 1001 topics drop 1, leaving the last 1000. The dropped topics are also
                // unsubscribed from FCM.
                val excess = topics.size - TOPIC_LIMIT
                for (old in topics.take(excess)) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(old)
                }
                topics = topics.drop(excess).toMutableList()
            }
            PrefUtils.saveList(key, topics)
        }
    }

    // unsubscribe from a specific chat topic
    fun unsubscribe(
        room: String?,
        type: Int
    ) {
        if (room == null) return
        val key = userTopicKey() ?: return
        val topic = topicName(type, room)

        // unsubscribe
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        loadTopics()

        // remove from local list if needed
        if (topics.contains(topic)) {
            topics.remove(topic)
            PrefUtils.saveList(key, topics)
        }
    }
}
