/*
 * Keeps the pending join requests of one room, cid, in game pid, filled page by page from
 * fetchRoomRequests and trimmed as they are confirmed or declined. Each action goes through
 * getRequestResponseHandler, and the local list changes only inside its success callback, so a
 * failed call leaves it intact. Paging keys on the userStamp of the last request held, and
 * getRequests hands out a copy.
 */
package com.brinetia.brinetia.model.singleton.chat

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.PaginatedManager
import com.brinetia.brinetia.model.models.user.RequesterRoomUser
import org.json.JSONObject

class JoinRequestManager(val pid: String, val cid: String) : PaginatedManager() {

    private var requests = mutableListOf<RequesterRoomUser>()

    /**
     * Skips a user whose uid is empty or already held, so a repeated page never duplicates a
     * request.
     */
    private fun addRequest(user: RequesterRoomUser) {

        if (requests.none { it.uid == user.uid } && user.uid.isNotEmpty()) {
            requests.add(user)
        }
    }

    /**
     * Builds a handler that runs the base handling, then the given success or failure callback.
     */
    private fun getRequestResponseHandler(onRequestSuccess: () -> Unit,
                                          onRequestFailure: (errDomain: String, errCause: String, errCode: Int) -> Unit) : BrinetiaHttpResponseHandler {

        return object : BrinetiaHttpResponseHandler() {

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)

                onRequestFailure.invoke(errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                onRequestSuccess.invoke()
            }
        }
    }

    private fun removeRequest(uid: String) {

        val index = requests.indexOfFirst { it.uid == uid }

        if (index >= 0) {
            requests.removeAt(index)
        }
    }

    /**
     * Confirms every request on the server; on success the whole local list is cleared rather than
     * fetched again.
     */
    fun confirmAllRequests(context: Context,
                           onRequestSuccess: () -> Unit,
                           onRequestFailure: (errDomain: String, errCause: String, errCode: Int) -> Unit) {

        GameRoomApi(context).confirmAllJoinRequests(cid, pid, getRequestResponseHandler({

            requests.clear()

            onRequestSuccess.invoke()

        }, onRequestFailure))
    }

    /**
     * A null user sends nothing and calls neither callback; on success only that uid is removed.
     */
    fun confirmRequest(context: Context,
                       user: RequesterRoomUser?,
                       onRequestSuccess: () -> Unit,
                       onRequestFailure: (errDomain: String, errCause: String, errCode: Int) -> Unit) {

        if (user != null) {
            GameRoomApi(context).confirmJoinRequest(user, pid, getRequestResponseHandler({

                removeRequest(user.uid)

                onRequestSuccess.invoke()

            }, onRequestFailure))
        }
    }

    /**
     * Works like confirmRequest, with the same null and success handling.
     */
    fun declineRequest(context: Context,
                       user: RequesterRoomUser?,
                       onRequestSuccess: () -> Unit,
                       onRequestFailure: (errDomain: String, errCause: String, errCode: Int) -> Unit) {

        if (user != null) {
            GameRoomApi(context).declineJoinRequest(user, pid, getRequestResponseHandler({

                removeRequest(user.uid)

                onRequestSuccess.invoke()

            }, onRequestFailure))
        }
    }

    /**
     * Returns false and sends no request when the base fetchItems refuses; otherwise returns true
     * before the reply arrives.
     */
    override fun fetchItems(context: Context,
                            clear: Boolean,
                            onSuccessCallback: (() -> Unit)?,
                            onFailureCallback: ((domain: String, code: String, messge: Int) -> Unit)?) : Boolean {

        if (!super.fetchItems(context, clear, onSuccessCallback, onFailureCallback)) {
            return false
        }

        // The cursor is the userStamp of the last request held, which after the descending sort is
        // the oldest of the latest page; a refresh or an empty list sends 0.
        val userStamp = if (!clear && requests.isNotEmpty()) {
            requests.last().userStamp
        } else {
            0L
        }

        GameRoomApi(context).fetchRoomRequests(cid, pid, userStamp, object : BrinetiaHttpResponseHandler() {

            // Recorded at send time and passed to canCompletePagination when a page reply comes
            // in.
            private val startTime = System.currentTimeMillis()

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                //2a. call onFetchSuccess
                onFetchSuccess(clear)

                //2b. clear on refresh, otherwise stop if pagination can't complete
                if (clear) {

                    requests.clear()

                } else if (!canCompletePagination(startTime)) {

                    return
                }

                //2c. add the new items
                val array = JSONParser.parseJSONArray(response.data, "requests")

                val entries = ArrayList<RequesterRoomUser>()

                for (i in 0 until array.length()) {

                    // An unreadable entry is replaced by an empty JSONObject rather than skipped.
                    val entry = JSONParser.parseJSONObject(array, i)
                        ?: JSONObject()

                    entries.add(RequesterRoomUser(entry))
                }

                // newest requests first
                if (entries.size > 1) {

                    entries.sortByDescending { it.userStamp }
                }

                for (entry in entries) {

                    addRequest(entry)
                }

                //2d. if we fetched 0 requests, say that we're completed
                if (array.length() == 0) {
                    // Paging ends only on an empty array; a page made up entirely of duplicates
                    // leaves paging open.
                    setPagingComplete()
                }

                //3. call the success callback
                onSuccessCallback?.invoke()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)

                onFailureCallback?.invoke(errorDomain, errorMessage, errCode)
            }
        })

        return true
    }

    /**
     * Applies a response as fetchItems would, with no request, pagination check or callback, but
     * still marks paging complete on an empty array.
     */
    fun fetchItemsTest(clear: Boolean,
                       response: BrinetiaServerResponse) {

        onFetchSuccess(clear)

        if (clear) {

            requests.clear()
        }

        val array = JSONParser.parseJSONArray(response.data, "requests")

        val entries = ArrayList<RequesterRoomUser>()

        for (i in 0 until array.length()) {

            val entry = JSONParser.parseJSONObject(array, i)
                ?: JSONObject()

            entries.add(RequesterRoomUser(entry))
        }

        // newest requests first
        if (entries.size > 1) {

            entries.sortByDescending { it.userStamp }
        }

        for (entry in entries) {

            addRequest(entry)
        }

        //2d. if we fetched 0 requests, say that we're completed
        if (array.length() == 0) {
            setPagingComplete()
        }
    }

    /**
     * Returns a copy, so callers cannot change the held list, though the request objects are
     * shared.
     */
    fun getRequests() = requests.toList()
}
