/*
 * Requests leaderboard data: either a game's install leaderboard or the user leaderboard, and a
 * public profile looked up by puid.
 */
package com.brinetia.brinetia.api.apis.user

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CommunicationManager

class LeaderboardApi(private val context: Context) {

    /**
     * Pid is sent only when isGame is true. Otherwise pid is ignored and user/leaderboard is
     * requested with no parameters.
     */
    fun getLeaderboard(pid: String, isGame: Boolean, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        if (isGame) {
            params.add("pid", pid)
            CommunicationManager.brinetiaGet("install/leaderboard", context, params, callback)
        } else {
            CommunicationManager.brinetiaGet("user/leaderboard", context, params, callback)
        }
    }

    /**
     * The timestamp is passed through to the server unchanged, alongside the profile's puid.
     */
    fun getLeaderboardProfile(puid: String, timeStamp: Long, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.add("puid", puid)
        params.put("ts", timeStamp)
        CommunicationManager.brinetiaGet("user/profile/public", context, params, callback)
    }
}
