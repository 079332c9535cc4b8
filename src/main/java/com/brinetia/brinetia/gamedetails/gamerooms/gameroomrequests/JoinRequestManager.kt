/*
 * Keeps the pending join requests for one room, keyed by cid and pid, and pages through them from
 * the server. fetchItems uses the userStamp of the oldest held request as a cursor, sorts each
 * page newest first and appends only new, non-empty uids. confirmRequest and declineRequest drop
 * one uid from the list after the server succeeds. confirmAllRequests empties the list after the
 * server succeeds. Callers read a copy through requests. fetchItemsTest runs the same parsing on a
 * given response, with no network call.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests

import android.content.Context
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.RequesterRoomUser
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedManager
import com.brinetia.brinetia.stringutils.JSONParser

class JoinRequestManager(val pid: String, val cid: String) : PaginatedManager() {
    /**
     * Pages are appended in fetch order, and each page is sorted newest first, so last() holds the
     * smallest stamp fetched so far.
     */
    private var mJoinRequests: MutableList<RequesterRoomUser> = arrayListOf()

    /**
     * This returns a snapshot, so callers cannot change the internal list.
     */
    val requests: List<RequesterRoomUser>
        get() = mJoinRequests.toList()

    private fun addRequester(requester: RequesterRoomUser) {
        // This rejects a uid already held and any empty uid, so repeated pages never create
        // duplicate rows.
        if (mJoinRequests.firstOrNull { it.uid == requester.uid } == null && requester.uid.isNotEmpty()) {
            mJoinRequests.add(requester)
        }
    }

    /**
     * Only the first match is removed, and an unknown uid does nothing.
     */
    private fun removeRequester(puid: String) {
        val index = mJoinRequests.indexOfFirst { it.uid == puid }
        if (index >= 0) mJoinRequests.removeAt(index)
    }

    override fun fetchItems(
        context: Context,
        clear: Boolean,
        onSuccess: (() -> Unit)?,
        onFailure: ((String, String, Int) -> Unit)?
    ): Boolean {
        // The base class decides whether a fetch may start, and a refusal is returned as false
        // with no request sent.
        if (!super.fetchItems(context, clear, onSuccess, onFailure))
            return false

        // A refresh or an empty list sends 0 to start from the top. Otherwise the oldest stamp
        // continues paging: with held stamps 900 and 700, the next fetch sends 700.
        val stamp = if (!clear && mJoinRequests.isNotEmpty())
            mJoinRequests.last().userStamp
        else 0L

        CommunicationManager.getInstance().fetchRoomRequests(context, cid, pid, stamp, object: BrinetiaHttpResponseHandler() {
            // This start time is recorded when the handler is created and later passed to
            // canCompletePagination.
            private val mPaginationStart = System.currentTimeMillis()
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                onFetchSuccess(clear)

                // A refresh replaces the list. A page that fails canCompletePagination is dropped
                // without calling onSuccess.
                if (clear) mJoinRequests.clear()
                else if (!canCompletePagination(mPaginationStart))
                    return

                // Parse out data
                val requestArray = JSONParser.parseJSONArray(response.getData(), "requests")

                val requestList = arrayListOf<RequesterRoomUser>().apply {
                    for (i in 0 until requestArray.length()) {
                        val requesterObject = JSONParser.parseJSONObject(requestArray, i)
                        add(RequesterRoomUser(requesterObject))
                    }
                }

                // A page arriving as stamps 500, 650 becomes 650, 500, which keeps last() as the
                // cursor.
                if (requestList.size > 1) requestList.sortByDescending { it.userStamp }

                requestList.forEach { addRequester(it) }

                // If we received no data, end pagination
                if (requestArray.length() == 0)
                    // Only an empty server page ends paging. A page made up entirely of duplicates
                    // does not end it.
                    setPagingComplete()

                onSuccess?.invoke()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                // The base handler runs first, and then the caller's failure callback, if any.
                onFailure?.invoke(errorDomain, errorMessage, errCode)
            }
        })

        return true
    }

    /**
     * This follows the onSuccess parsing above on a supplied response. It skips the
     * canCompletePagination check and calls no callback.
     */
    fun fetchItemsTest(clear: Boolean, response: BrinetiaServerResponse) {
        onFetchSuccess(clear)

        if (clear) mJoinRequests.clear()

        // Parse out data
        val requestArray = JSONParser.parseJSONArray(response.getData(), "requests")

        val requestList = arrayListOf<RequesterRoomUser>().apply {
            for (i in 0 until requestArray.length()) {
                val requesterObject = JSONParser.parseJSONObject(requestArray, i)
                add(RequesterRoomUser(requesterObject))
            }
        }

        if (requestList.size > 1) requestList.sortByDescending { it.userStamp }

        requestList.forEach { addRequester(it) }

        // If we received no data, end pagination
        if (requestArray.length() == 0)
            setPagingComplete()
    }

    private fun getRequestResponseHandler(
        onRequestSuccess: () -> Unit,
        onRequestFailure: (String, String, Int) -> Unit
    ): BrinetiaHttpResponseHandler {
        // The base handler runs before each wrapped lambda on both paths.
        return object: BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                onRequestSuccess()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                onRequestFailure(errorDomain, errorMessage, errCode)
            }
        }
    }

    fun confirmAllRequests(context: Context,
                        onRequestSuccess: () -> Unit,
                        onRequestFailure: (String, String, Int) -> Unit) {

        // The local list is emptied only after the server accepts the bulk confirm.
        val onRequestSuccessClearing = {
            mJoinRequests.clear()
            onRequestSuccess()
        }

        CommunicationManager.getInstance().confirmAllJoinRequests(
            context,
            cid,
            pid,
            getRequestResponseHandler(onRequestSuccessClearing, onRequestFailure)
        )
    }

    fun confirmRequest(context: Context,
                        requesterRoomUser: RequesterRoomUser?,
                        onRequestSuccess: () -> Unit,
                        onRequestFailure: (String, String, Int) -> Unit) {

        // A null requester sends nothing and calls neither callback, so a caller waiting on a
        // callback never hears back.
        requesterRoomUser?.let { requester ->

            val onRequestSuccessClearing = {
                removeRequester(requester.uid)
                onRequestSuccess()
            }

            CommunicationManager.getInstance().confirmJoinRequest(
                context,
                requester,
                pid,
                getRequestResponseHandler(onRequestSuccessClearing, onRequestFailure)
            )
        }
    }

    fun declineRequest(context: Context,
                        requesterRoomUser: RequesterRoomUser?,
                        onRequestSuccess: () -> Unit,
                        onRequestFailure: (String, String, Int) -> Unit) {

        // As with confirmRequest, a null requester sends nothing, and the request is removed
        // locally only on success.
        requesterRoomUser?.let { requester ->

            val onRequestSuccessClearing = {
                removeRequester(requester.uid)
                onRequestSuccess()
            }

            CommunicationManager.getInstance().declineJoinRequest(
                context,
                requester,
                pid,
                getRequestResponseHandler(onRequestSuccessClearing, onRequestFailure)
            )
        }
    }
}
