/*
 * Wraps the chat, conversation and game room endpoints on CommunicationManager. Each method builds
 * fresh BrinetiaParams from its arguments and sends it with the constructor's context, using GET
 * for feeds, lists, history and the chat endpoint and POST for actions and pings. No state is kept
 * between calls. The two ping methods that take no callback send a new default
 * BrinetiaHttpResponseHandler, so their callers never see the response.
 */
package com.brinetia.brinetia.api.apis.chat

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.chat.ChatMessage

@StabilityInferred(parameters = 0)
class ChatApi(private val context: Context) {

    fun approveChatRequest(cid: String, ruid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("cid", cid)
        params.put("ruid", ruid)
        CommunicationManager.brinetiaPost("conversation/request/approve", context, params, callback)
    }

    fun conversationPing(cid: String) {
        val params = BrinetiaParams()
        params.put("cid", cid)
        CommunicationManager.brinetiaPost("conversation/ping", context, params, BrinetiaHttpResponseHandler())
    }

    fun declineChatRequest(cid: String, ruid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("cid", cid)
        params.put("ruid", ruid)
        CommunicationManager.brinetiaPost("conversation/request/deny", context, params, callback)
    }

    /**
     * Maps ChatMessage fields to request names: uid goes out as puid and unix as ts, alongside cid
     * and the message text.
     */
    fun deleteGameChatMessage(message: ChatMessage, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("puid", message.uid)
        params.put("cid", message.cid)
        params.put("ts", message.unix)
        params.put("msg", message.message)
        CommunicationManager.brinetiaPost("chat/game/deletemessage", context, params, callback)
    }

    fun getChatEndpooint(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        CommunicationManager.brinetiaGet("endpoint/chat", context, params, callback)
    }

    fun getChatFeed(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // end is the current time in epoch milliseconds, so the feed is always requested up to
        // now; getChatRequests and getConversations take end from the caller instead.
        params.put("end", System.currentTimeMillis())
        CommunicationManager.brinetiaGet("conversation/feed", context, params, callback)
    }

    fun getChatRequests(end: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("end", end)
        CommunicationManager.brinetiaGet("conversation/recent/request", context, params, callback)
    }

    fun getConversations(end: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("end", end)
        CommunicationManager.brinetiaGet("conversation/recent", context, params, callback)
    }

    /**
     * type selects both the endpoint and which arguments are used: 1 sends numMessages as start
     * plus uid to chat/history, 2 sends oldestMessage as start to conversation/history, and 3
     * sends numMessages as start to gameroom/history. Any other type builds params but sends
     * nothing, so callback is never passed on. Example: type 2 with oldestMessage 500 sends room
     * and start=500 and ignores numMessages and uid.
     */
    fun getMessages(numMessages: Int, room: String, oldestMessage: Long, type: Int, uid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("room", room)
        when (type) {
            1 -> {
                params.put("start", numMessages)
                params.put("uid", uid)
                CommunicationManager.brinetiaGet("chat/history", context, params, callback)
            }
            2 -> {
                params.put("start", oldestMessage)
                CommunicationManager.brinetiaGet("conversation/history", context, params, callback)
            }
            3 -> {
                params.put("start", numMessages)
                // For game room history, room goes out under both room and cid.
                params.put("cid", room)
                CommunicationManager.brinetiaGet("gameroom/history", context, params, callback)
            }
        }
    }

    fun pingGameChat(pid: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("pid", pid)
        CommunicationManager.brinetiaPost("chat/game/ping", context, params, callback)
    }

    fun pingGameRooms(pid: String) {
        val params = BrinetiaParams()
        // An empty pid is left out, so the ping is sent with no pid parameter.
        if (pid.isNotEmpty()) {
            params.add("pid", pid)
        }
        CommunicationManager.brinetiaPost("gameroom/ping", context, params, BrinetiaHttpResponseHandler())
    }

    fun sendChatRequest(toUid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("to_uid", toUid)
        CommunicationManager.brinetiaPost("conversation/request", context, params, callback)
    }

    fun submitGodChat(gid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("gid", gid)
        CommunicationManager.brinetiaPost("conversation/godchat", context, params, callback)
    }
}
