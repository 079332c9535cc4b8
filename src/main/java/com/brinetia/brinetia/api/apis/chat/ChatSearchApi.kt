/*
 * Wraps the search and suggestion endpoints. Every method sends a GET with a fresh BrinetiaParams,
 * the stored context and the caller's handler, and keeps no state. Game room calls are scoped by
 * pid, while user calls are not.
 */
package com.brinetia.brinetia.api.apis.chat

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

@StabilityInferred(parameters = 0)
class ChatSearchApi(private val context: Context) {

    fun getGameRoomSuggestions(query: String, pid: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("query", query)
        params.add("pid", pid)
        CommunicationManager.brinetiaGet("gameroom/suggest", context, params, callback)
    }

    fun getUserSuggestions(query: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("query", query)
        // The constant suggestType pins the general suggest endpoint to user suggestions.
        params.add("suggestType", "user")
        CommunicationManager.brinetiaGet("suggest", context, params, callback)
    }

    fun searchGameRooms(query: String, pid: String, pagingStart: Int, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("query", query)
        params.add("pid", pid)
        params.put("start", pagingStart)
        CommunicationManager.brinetiaGet("gameroom/search", context, params, callback)
    }

    fun searchUsers(query: String, numResults: Int, pagingStart: Int, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("query", query)
        // Page size and start index are turned into strings for add, whereas searchGameRooms
        // passes its Int start to put. For example, numResults 20 and pagingStart 40 send userSize
        // "20" and userStartIndex "40".
        params.add("userSize", numResults.toString())
        params.add("userStartIndex", pagingStart.toString())
        CommunicationManager.brinetiaGet("search/users", context, params, callback)
    }
}
