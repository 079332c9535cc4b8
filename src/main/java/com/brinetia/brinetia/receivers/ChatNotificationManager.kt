package com.brinetia.brinetia.receivers

import android.content.Context
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager

/**
 * Handles all calls to sending notifications on a schedule
 */
abstract class ChatNotificationManager {
    /**
     * Fetches chat messages to display in the notification. If there aren't any related messages, don't send it
     * @param context application context
     * @param room the id of the room being fetched
     * @param messageLimit the amount of messages to fetch
     * @param callback action to take (usually generating a notification) once messages are found
     */
    protected open fun fetchMessagesForNotification(context: Context, room: String, messageLimit: Int, callback: (List<ChatMessage>) -> Unit) {
        // Returns before any request for a muted room or a null context, so no callback happens.
        if (isRoomSilenced(context, room)) return
        val currentUser = UserManager.localUser() ?: return
        // Without a signed-in user with a uid, nothing is fetched and the callback never runs.
        val uid = currentUser.uid ?: return
        CommunicationManager.getInstance(context).getMessages(context, 0, room, 0L, messageLimit, uid, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val finalMessages = ArrayList<ChatMessage>()
                val messagesJSONArray = JSONParser.parseJSONArray(response.data, "hist")
                for (i in 0 until messagesJSONArray.length()) {
                    val msgJSONObject = JSONParser.parseJSONObjectFromString(messagesJSONArray.getString(i))
                    val msg = ChatMessage.getChatMessage(msgJSONObject, room, messageLimit, false)
                    finalMessages.add(msg)
                }

                // No callback for an empty history, so callers never build an empty notification.
                if (finalMessages.isEmpty()) return
                if(finalMessages.size > 1) {
                    // Newest first by unix time; single-item lists skip the sort.
                    finalMessages.sortByDescending { it.unix }
                }
                callback(finalMessages)
            }
        })
    }

    /**
     * Whether a certain room has been silenced in the current session
     * @param context Android context
     * @param room auid of the game id room
     * @return true if the room should be muted for this session
     */
    protected fun isRoomSilenced(context: Context?, room: String): Boolean {
        return context == null || MuteManager.isMuted(room)
    }
}
