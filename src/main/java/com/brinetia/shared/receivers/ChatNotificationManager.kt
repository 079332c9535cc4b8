/*
 * Base for chat notifications that fetches a room's recent messages from the server before
 * notifying. fetchMessagesForNotification stops early for a missing context or a muted room.
 * Otherwise it requests the messages for the local user's uid and hands the parsed list, newest
 * first, to the callback.
 */
package com.brinetia.shared.receivers

import android.content.Context
import com.brinetia.shared.chat.ChatMessage
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.user.UserManager

abstract class ChatNotificationManager {
    /**
     * A null context counts as silenced, so callers need no separate null check.
     */
    protected fun isSilenced(context: Context?, room: String): Boolean {
        if (context == null || MuteManager.checkMuted(room)) return true
        return false
    }

    protected open fun fetchMessagesForNotification(context: Context, room: String, limit: Int, callback : (list: List<ChatMessage>) -> Unit) {
        // Make sure that muted rooms don't show notifications
        if (isSilenced(context, room)) return

        val currentUser = UserManager.localUser()
        val uid = currentUser?.uid
        // Without a logged-in uid no request is made and the callback never runs.
        if (uid != null) {
            val handlerJSON = object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    val messages: ArrayList<ChatMessage> = ArrayList()

                    val pmHistory = JSONParser.parseJSONArray(response.data, "hist")
                    for (i in 0 until pmHistory.length()) {
                        val chatMessage = JSONParser.parseJSONObjectFromString(pmHistory.getString(i))
                        messages.add(ChatMessage.getChatMessage(chatMessage, room, limit))
                    }

                    // An empty history ends here, so the callback is never given an empty list.
                    if (messages.isEmpty()) return

                    if (messages.size > 1)
                        // Sorted on unix in descending order; for example, stamps 10, 30, 20
                        // become 30, 20, 10.
                        messages.sortByDescending { it.unix }

                    callback(messages)
                }
            }

            CommunicationManager.getInstance(context).getMessages(context, 0, room, System.currentTimeMillis(), limit, uid, handlerJSON)
        }
    }
}
