/*
 * Asks, with a GET to chat/reactions, for the users who reacted with one emoji to the message at
 * msgTime, and sends the result to the caller's handler. messageTs, puid and emoji are always
 * sent. cid and startKey are added only when non-empty, so an empty string leaves that key out.
 */
package com.brinetia.brinetia.api.apis.chat

import android.content.Context

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

class ReactionsApi(private val context: Context) {

    fun getUsersReacted(msgTime: Long, puid: String, reaction: String, cid: String, startKey: String, callback: BrinetiaHttpResponseHandler) {
        BrinetiaParams().apply {
            put("messageTs", msgTime)
            put("puid", puid)
            put("emoji", reaction)
            if (cid.isNotEmpty()) {
                put("cid", cid)
            }
            if (startKey.isNotEmpty()) {
                put("startKey", startKey)
            }
            CommunicationManager.brinetiaGet("chat/reactions", context, this, callback)
        }
    }
}
