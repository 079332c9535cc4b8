/*
 * Fetches a room's chat history for a notification and hands it to a callback, newest first.
 * Subclasses call fetchMessagesForNotification, which first runs muteCheck and needs a signed-in
 * local user. The request goes through ChatApi, and the callback runs from onSuccess only when the
 * parsed history has at least one message.
 */
package com.brinetia.brinetia.notification.singleton.chat

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.user.UserManager

abstract class ChatNotificationManager {

    protected open fun fetchMessagesForNotification(context: Context, room: String, type: Int, callback: (messages: List<ChatMessage>) -> Unit) {
        // A null context or a muted room ends the call here, with no request and no callback.
        if(muteCheck(context, room)) return

        val uid = UserManager.localUser()?.uid ?: return
        ChatApi(context).getMessages(0, room, 0, type, uid, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val messages = ArrayList<ChatMessage>()
                val histArray = JSONParser.parseJSONArray(response.data, "hist")
                for (i in 0 until histArray.length()) {
                    messages.add(ChatMessage.getChatMessage(JSONParser.parseJSONObjectFromString(histArray.getString(i)), room, type,false))
                }

                // An empty history never reaches the callback, so callers never get an empty list.
                if(messages.isEmpty()) return

                messages.sortByDescending { it.unix }
                callback(messages)
            }
        })
    }

    protected fun muteCheck(notiContext: Context?, room: String) : Boolean {
        return notiContext == null || MuteManager.isMuted(room)
    }
}
