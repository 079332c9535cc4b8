/*
 * Requests for follow relations, blocking, online status, reports and anonymity. Blocking and
 * removing a follower first clear matching local state in ChatFeedManager, then send the request.
 * Every method builds fresh params and passes the caller's handler to CommunicationManager.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager

class SocialApi(private val context: Context) {

    fun addFollower(fuid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("fuid", fuid)
        CommunicationManager.brinetiaPut("user/addfollower", context, params, callback)
    }

    /**
     * The local conversation and chat request for buid are removed before the post is sent, so
     * they are gone even if the server call fails.
     */
    fun blockUser(buid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        ChatFeedManager.removeConversation(buid)
        ChatFeedManager.removeChatRequest(buid)
        params.add("buid", buid)
        CommunicationManager.brinetiaPost("user/block", context, params, callback)
    }

    /**
     * Takes the same parameters as getFollowing; the two differ only in the endpoint path.
     */
    fun getFollowers(puid: String, timeStamp: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("puid", puid)
        params.put("ts", timeStamp)
        CommunicationManager.brinetiaGet("followers", context, params, callback)
    }

    fun getFollowing(puid: String, timeStamp: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("puid", puid)
        params.put("ts", timeStamp)
        CommunicationManager.brinetiaGet("following", context, params, callback)
    }

    /**
     * Puid is set with put here, while the other methods in this class set puid with add.
     */
    fun getOnlineStatus(puid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("puid", puid)
        CommunicationManager.brinetiaGet("user/status", context, params, callback)
    }

    /**
     * Only the conversation is removed locally; unlike blockUser, any chat request from fuid is
     * left in place.
     */
    fun removeFollower(fuid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        ChatFeedManager.removeConversation(fuid)
        params.add("fuid", fuid)
        CommunicationManager.brinetiaPut("user/removefollower", context, params, callback)
    }

    /**
     * The room id is sent under the cid key, and type is fixed to 4 here, while reportSocial takes
     * type from its caller.
     */
    fun reportGameRoom(
        puid: String,
        pid: String,
        roomId: String,
        reasons: String,
        callback: BrinetiaHttpResponseHandler,
    ) {
        val params = BrinetiaParams()
        params.add("puid", puid)
        params.add("pid", pid)
        params.add("cid", roomId)
        params.put("type", 4)
        params.add("reasons", reasons)
        CommunicationManager.brinetiaPost("user/report/gameroom", context, params, callback)
    }

    fun reportProfile(puid: String, uname: String,
                      desc: String, reasons: String,
                      callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("puid", puid)
        params.add("uname", uname)
        params.add("desc", desc)
        params.add("reasons", reasons)
        CommunicationManager.brinetiaPost("user/report/profile", context, params, callback)
    }

    /**
     * Message is included only when non-empty, while the other fields are always sent.
     */
    fun reportSocial(
        puid: String,
        cid: String,
        type: Int,
        reasons: String,
        message: String,
        callback: BrinetiaHttpResponseHandler,
    ) {
        val params = BrinetiaParams()
        params.add("puid", puid)
        params.add("cid", cid)
        params.add("reasons", reasons)
        params.put("type", type)
        if (message.isNotEmpty()) {
            params.add("message", message)
        }
        CommunicationManager.brinetiaPost("user/report/social", context, params, callback)
    }

    /**
     * Only the server request is made; no local chat state cleared by blockUser is restored.
     */
    fun unblockUser(buid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("buid", buid)
        CommunicationManager.brinetiaPost("user/unblock", context, params, callback)
    }

    /**
     * Anon is sent as the string "true" or "false".
     */
    fun updateAnonymousStatus(anon: Boolean, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("anon", anon.toString())
        CommunicationManager.brinetiaPost("user/anon", context, params, callback)
    }
}
