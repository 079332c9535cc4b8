/*
 * Wraps the contest endpoints. Reads of current contests and participants are GET calls, while
 * join, pay and marking a winner as seen are POST calls. Each call builds a fresh parameter set
 * and hands it to CommunicationManager with the caller's callback.
 */
package com.brinetia.brinetia.api.apis.liveops

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.user.User

class ContestApi(private val context: Context) {

    fun getContestParticipants(
        contestId: String,
        timeStamp: Long,
        callback: BrinetiaHttpResponseHandler
    ) {
        val params = BrinetiaParams()
        params.put("contest_id", contestId)
        // The timestamp is passed through as given, with no zero or range check here.
        params.put("ts", timeStamp)

        CommunicationManager.brinetiaGet("contests/participants", context, params, callback)
    }

    fun getContests(callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // Current contests are requested for User.bid only; no contest id is sent.
        params.put("bid", User.bid)
        CommunicationManager.brinetiaGet("contests/current", context, params, callback)
    }

    fun joinContest(contestId: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("contest_id", contestId)
        // Joining and paying send the same single contest_id parameter and differ only in
        // endpoint.
        CommunicationManager.brinetiaPost("contests/join", context, params, callback)
    }

    fun payContest(contestId: String, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("contest_id", contestId)
        CommunicationManager.brinetiaPost("contests/pay", context, params, callback)
    }

    fun setWinnerSeen(ts: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        // Only the timestamp marks what was seen; no contest id goes with it.
        params.put("ts", ts)
        CommunicationManager.brinetiaPost("contests/winnerseen", context, params, callback)
    }

}
