/*
 * Singleton cache of badge installs, held as Game objects, and of a user's badge counts, both
 * fetched through CommunicationManager. Install pages are requested with startKey, which each
 * response replaces with lastKey.b_updated. A fromScratch call either serves the cached list or,
 * when dirty, restarts from the first page, and later calls fetch the next page until startKey is
 * empty. clearInstalls marks both caches dirty, so the next fromScratch fetch and the next count
 * request go to the server.
 */
package com.brinetia.brinetia.badges

import android.content.Context
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager

object GameBadgesManager {

    /**
     * Set by clearInstalls to force getUserBadgeCount to refetch, and cleared as soon as a count
     * request starts.
     */
    private var dirtyCount = false
    /**
     * Starts true so the first fromScratch fetch goes to the server.
     */
    private var dirtyInstalls = true
    /**
     * Every page fetched since the last reset, in arrival order.
     */
    private var badgeInstalls = mutableListOf<Game>()

    /**
     * Paging cursor sent with each install request. It is empty before the first page and after a
     * dirty reset.
     */
    private var startKey: String = ""

    fun clearInstalls() {
        dirtyInstalls = true
        dirtyCount = true
        badgeInstalls.clear()
    }

    fun fetchGameBadgeInstalls(
        context: Context,
        fromScratch: Boolean,
        onFetchSuccess: ((List<Game>)->Unit)?,
        onFetchFailure: ((String?, String?, Int?)->Unit)?
    ) {
        // if not loading again from the top (wasn't created or added or reset)
        if(startKey == "" && !fromScratch) {
            onFetchSuccess?.invoke(mutableListOf())
            return
        }

        var connectToServer = true

        if(fromScratch) {
            if(dirtyInstalls) {
                // Reset the cursor and start a fresh list before the request, so the first page is
                // fetched and is not appended to stale items.
                startKey = ""
                badgeInstalls = mutableListOf()
                dirtyInstalls = false
            } else {
                // The cached list object itself is passed, so later appends and clearInstalls
                // change what the caller holds.
                onFetchSuccess?.invoke(badgeInstalls)
                connectToServer = false
            }
        }

        if(connectToServer) {
            CommunicationManager.getInstance().fetchBadgeInstalls(
                context,
                startKey,
                object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse?) {
                        super.onSuccess(response)

                        val installs = mutableListOf<Game>()
                        val jsonInstalls = JSONParser.parseJSONArray(response?.data, "installs")
                        (0 until jsonInstalls.length()).forEach { i ->
                            installs.add(
                                Game(JSONParser.parseJSONObject(jsonInstalls, i))
                            )
                        }

                        val lastKey = JSONParser.parseJSONObject(response?.data, "lastKey")
                        // The next call that is not fromScratch sends this cursor.
                        startKey = JSONParser.parseJSONString(lastKey, "b_updated")

                        badgeInstalls.addAll(installs)
                        // The callback gets only this page, while the cache keeps every page.
                        onFetchSuccess?.invoke(installs)
                    }

                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        // A failed first page leaves the cache dirty, so the next fromScratch call retries.
                        if (fromScratch) dirtyInstalls = true

                        onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
                    }
                }
            )
        }
    }

    fun getUserBadgeCount(
        context: Context,
        user: User,
        onFetchSuccess: ((Array<Int?>?)->Unit)?,
        onFetchFailure: ((String?, String?, Int?)->Unit)?
    ) {
        // if user badges and completions don't need updating, use values on user object
        if(!needsUpdating(user)) {
            // The array order is [numBadges, numCompleted], the same as on success.
            onFetchSuccess?.invoke(arrayOf(user.numBadges, user.numCompleted))
            return
        }

        // Cleared before the request is sent, not when it succeeds.
        dirtyCount = false

        CommunicationManager.getInstance().fetchBadgeCounts(
            context,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)

                    val userJson = JSONParser.parseJSONObject(response?.data, "user")

                    user.numBadges = JSONParser.parseJSONInteger(userJson, "b_count")
                    user.numCompleted = JSONParser.parseJSONInteger(userJson, "c_count")

                    // The counts are stored on the user and saved, so later calls skip the server
                    // until a count is -1 again or clearInstalls runs.
                    UserManager.saveLocalUser(user)

                    onFetchSuccess?.invoke(arrayOf(user.numBadges, user.numCompleted))
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)

                    onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
                }
            }
        )
    }

    /**
     * A count of -1 on either field marks it as not yet known.
     */
    fun needsUpdating(user: User): Boolean = user.numBadges == -1
            || user.numCompleted == -1
            || dirtyCount
}
