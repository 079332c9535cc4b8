package com.brinetia.brinetia.api.apis.game

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import com.appsflyer.AppsFlyerLib
import com.brinetia.common.api.model.ApiResponses
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.security.DeviceSecurity
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.api.singleton.ApiRequests
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsEvents
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.model.singleton.game.GameManager
import org.json.JSONArray
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.common.api.model.ResultWrapper
import com.loopj.android.http.JsonHttpResponseHandler
import cz.msebera.android.httpclient.Header
import com.brinetia.timetracking.model.models.time.StatsBundle
import com.brinetia.timetracking.model.models.time.PlayTime
import com.brinetia.brinetia.model.singleton.game.GameListManager
import org.json.JSONObject

/**
 * API for all things related to games on the client
 */
@Keep
class GameApi(val context: Context) {

    /**
     * Tell the server these packages are installed
     *
     * @param apps JSON of installed packages
     * @param mt optional time value, only sent when it is not zero
     */
    suspend fun batchAddApps(
        apps: String,
        mt: Long
    ): ResultWrapper<JSONObject> {
        val params = RequestParams2().also { it.add(
            "apps", apps
        ) }.apply {
            put("bid", DeviceInfo.bid())
            // Zero means no time value, so mt is omitted rather than sent as 0.
            if (mt != 0L) {
                put("mt", mt)
            }
        }
        return AnalyticsEvents.trackRequest(
            context,
            "BATCH_ADD_APPS_NETWORKING"
        ) { ApiRequests.postRequest("apps/batchadd", context, params) }
    }

    /**
     * On clicking a game, this sends the game and its list position info
     *
     * @param game the game details
     * @param listId id of the list its on
     * @param callback the click callback
     * @param listPositionInfo the optional list position info such as type and title
     */
    fun logGameView(
        game: Game,
        listId: String,
        callback: BrinetiaHttpResponseHandler?,
        listPositionInfo: ListPosition?
    ) {
        val afid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        // A null or empty AppsFlyer id is only logged as an event; the click is still sent, with
        // afid set to that value.
        if (afid == null || afid.isEmpty()) {
            Analytics.logEvent("NO_AFID", context)
        }
        val params = RequestParams2().apply {
            add("pid", game.packageNumber)
            add("oid", game.offerId)
            add("nid", game.networkId)
            put("na", game.isNewArrival)
            put("bid", DeviceInfo.bid())
            add("os_version", Build.VERSION.RELEASE.toString())
            add("device_man", Build.MANUFACTURER)
            add("afid", afid)
            add("trk", game.appURL)
            add("imp_trk", game.impressionUrl)
        }
        val gameList = GameListManager.getListById(listId)
        // Without a known list and without explicit position info, only a RecommendedGame carries
        // its own position, type and title; any other game is sent with no list fields at all.
        if (gameList == null && listPositionInfo !is ListPosition.Explicit) {
            if (game is RecommendedGame) {
                params.put("g_pos", game.gamePosition)
                params.put("l_type", game.listInfo.type)
                params.put("l_title", game.listInfo.title)
            }
        } else {
            // Explicit position info always wins over the registered list, even when the list is
            // found.
            if (listPositionInfo is ListPosition.Explicit) {
                params.put("l_pos", listPositionInfo.listPos)
                params.put("g_pos", listPositionInfo.gamePos)
                params.put("l_type", listPositionInfo.type)
                params.put("l_title", listPositionInfo.title)
                if (listPositionInfo.type == "pinned") {
                    params.put("pinned", true)
                }
            } else {
                gameList?.run {
                    // A list missing from the adapter gives -1, so the list's own stored
                    // listPosition is sent instead; the on-screen index is preferred when it
                    // exists.
                    val pos = GameListManager.getListPosition(this)
                    if (pos < 0) {
                        params.put("l_pos", listPosition)
                    } else {
                        params.put("l_pos", pos)
                    }
                    params.put("g_pos", getGamePosition(game))
                    params.put("l_type", type)
                    params.put("l_title", title)

                    // Pinned is decided by package number, so any game sharing the pinned game's
                    // package number is flagged, whatever list it appears in.
                    if (GameManager.instance.pinnedGame?.packageNumber == game.packageNumber) {
                        params.put("pinned", true)
                    }
                }
            }
        }
        params.addAppInfo(context)
        params.send(context, InstallClickTracker(this, callback ?: BrinetiaHttpResponseHandler(), game))
    }

    /**
     * Send the client's currently installed apps to fetch the games
     *
     * @param installedApps the list of apps currently on their device
     * @param background whether this is from the background service
     * @param callback where the response gets returned
     */
    fun fetchInstalledGames(
        installedApps: String,
        background: Boolean,
        callback: BrinetiaHttpResponseHandler?
    ) {
        buildBaseParams(
            installedApps,
            background
        ).send(context) {
            AsyncRequests.fetchWithCallback(
                    "fetchgames",
                    context,
                    it,
                    AnalyticsEvents.trackRequest(context, callback ?: BrinetiaHttpResponseHandler(), "FETCH_GAMES_NETWORKING")
            )
        }
    }

    /**
     * build the base fetch params
     */
    fun buildBaseParams(
        installedApps: String?,
        background: Boolean
    ) = RequestParams2().apply {
        add("os_version", Build.VERSION.RELEASE)
        add("pla", "ANDROID")
        addAppInfo(context)
        add("device_gen", Build.MODEL)
        add("device_man", Build.MANUFACTURER)
        add("user_agent", DeviceInfo.userAgent(context))
        put("bid", DeviceInfo.bid())
        add("ins", installedApps)
        // The ano field always carries an empty JSON array, serialized as "[]".
        add("ano", JSONArray().toString())
        addSessionInfo()
        put("fav_games", GamePickerManager.getPickedGames().toString())
        // The picked games are cleared once they are in the request, so every call to buildBaseParams
        // has that side effect even if the request is never sent.
        GamePickerManager.clear()
        // bkgd is only added for background calls; foreground calls omit the key rather than
        // sending 0.
        if (background) {
            put("bkgd", 1)
        }
    }

    /**
     * Send the client's currently installed apps to fetch the games
     *
     * @param installedApps the list of apps currently on their device
     */
    suspend fun fetchGames(installedApps: String?): ResultWrapper<JSONObject> {
        val params = buildBaseParams(
            installedApps,
            false
        )
        // sendSuspend prepares the params first; the put request then uses its result, not the raw
        // params.
        return params.sendSuspend(context).let {
            AnalyticsEvents.trackRequest(context, "FETCH_GAMES_NETWORKING") {
                ApiRequests.putRequest("fetchgames", context, it)
            }
        }
    }

    /**
     * Fetch more installed games from the last one given
     *
     * @param lastKey position of the last fetched install
     * @param callback callback for getting the list of more installs
     */
    fun fetchMoreInstalls(
        lastKey: JSONObject?,
        callback: BrinetiaHttpResponseHandler?
    ) {
        val params = RequestParams2().apply {
            add("os_version", Build.VERSION.RELEASE)
            add("pla", "ANDROID")
            add("device_gen", Build.MODEL)
            add("device_man", Build.MANUFACTURER)
            addAppInfo(context)
            // Without a lastKey the request goes out with no paging key.
            if (lastKey != null) {
                put("lastKey", lastKey)
            }
        }
        AsyncRequests.loadWithCallback("fetchgames/moreinstalls", context, params, callback)
    }

    /**
     * Ask the server for a game to recommend, based on an installed package
     *
     * @param installs the installed package the recommendation starts from
     * @param callback receives the "candidate" game
     */
    fun getRecommendedGame(installs: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams().addDeviceType(context).apply {
            add("os_version", Build.VERSION.RELEASE)
            add("pla", "ANDROID")
            add("device_gen", Build.MODEL)
            add("device_man", Build.MANUFACTURER)
            add("user_agent", User.getUserAgent(context))
            put("bid", User.bid)
            add("ins", installs)
        }
        CommunicationManager.brinetiaPost("recommendedgame", context, params, callback)
    }

    /**
     * Fetch the GXP history of one game
     *
     * @param pid the game's package number
     * @param callback receives the "gxpHistory" entries
     */
    fun getGxpHistory(pid: String?, callback: BrinetiaHttpResponseHandler) {
        val params = BrinetiaParams()
        params.put("pid", pid)
        CommunicationManager.brinetiaGet("gxphistory", context, params, callback)
    }

    /**
     * Sends the session's impression counts per game
     */
    fun trackImpressions(params: BrinetiaParams) {
        CommunicationManager.brinetiaPost("impressions", context, params, BrinetiaHttpResponseHandler())
    }

    /**
     * Calls an outside impression tracker at its full url, without the version, hash and server
     * envelope; a reply that is not JSON still counts as a success and comes back as its text.
     */
    fun impress(url: String, callback: BrinetiaCallback) {
        CommunicationManager.getFull(context, url, object : JsonHttpResponseHandler() {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                callback.onSuccess(responseString ?: "")
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, throwable: Throwable?, errorResponse: JSONObject?) {
                val error = ErrorResponses.IMPRESSION_FAIL_ERROR
                callback.onFailure(error.key, errorResponse?.toString() ?: "N/A", error.quantity)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                callback.onSuccess(response ?: JSONObject())
            }
        })
    }

    /**
     * The name the game cards use for [logGameDetails]
     */
    fun incrementGameDetailsView(oid: String?, pid: String?, nid: String?, type: String?) = logGameDetails(oid, pid, nid, type)

    /**
     * Logs a game details action to the server
     *
     * @param oid offer id
     * @param pid package number
     * @param nid network id
     * @param type the type of the details action
     */
    fun logGameDetails(oid: String?, pid: String?, nid: String?, type: String?) {
        // The bundle is filled but never passed on; only params reach the request.
        val bundle = Bundle()
        // Without an offer id or network id nothing is sent; a missing package id alone is sent as
        // the literal "pid_missing".
        if (oid == null || nid == null)
            return

        val packageNumber: String = pid ?: "pid_missing"
        bundle.putString("oid", oid)
        bundle.putString("nid", nid)
        bundle.putString("pid", packageNumber)
        bundle.putString("type", type)
        val params = RequestParams2().apply {
            add("oid", oid)
            add("nid", nid)
            add("pid", packageNumber)
            add("type", type)
        }
        AsyncRequests.sendWithCallback("details", context, params, BrinetiaHttpResponseHandler())
    }

    /**
     * Given a game, start a badge on the backend
     *
     * @param pid game package id
     * @return the badge for the game
     */
    suspend fun launchBadge(pid: String): ResultWrapper<StatsBundle?> {
        val plug = DeviceSecurity.getChargeType(context)
        val params = RequestParams2().apply {
            addSessionInfo()
            // A badge launch always reports time as 1, unlike addGameTime which sends the measured
            // time.
            put("time", 1)
            add("pid", pid)
            put("bid", DeviceInfo.bid())
            put("plug", plug)
        }
        val response = ApiRequests.postRequest("badges/game/launch", context, params)
        return ApiResponses.parse(response) {
            StatsBundle.parseStats(it)
        }
    }

    /**
     * Send the given amount of time for a game and get back the parsed response
     *
     * @param gameTime the [PlayTime] info
     * @param campId campaign id, only sent when not empty
     * @param isFirstTimeExchange whether to send the first time flag
     * @return the badge for the game and the data parsed by [BadgeManager2]
     */
    suspend fun addGameTime(
        gameTime: PlayTime,
        campId: String,
        isFirstTimeExchange: Boolean
    ): ResultWrapper<Pair<StatsBundle, Triple<Long, Int, Int>>> {
        // Zero or negative time is rejected locally with error code 7 before any plugin lookup or
        // network call.
        if (gameTime.time <= 0L) {
            return ResultWrapper.Error(code = 7)
        }
        val plug = DeviceSecurity.getChargeType(context)
        val params = RequestParams2().apply {
            addSessionInfo()
            put("time", gameTime.time)
            add("pid", gameTime.pid)
            put("bid", DeviceInfo.bid())
            put("plug", plug)
            // ft is only present for a first-time exchange; otherwise the key is absent.
            if (isFirstTimeExchange) {
                put("ft", 1)
            }
            // camp_id is left out for an empty string, so the server cannot tell an empty campaign
            // from none.
            if (campId.isNotEmpty()) {
                put("camp_id", campId)
            }
        }
        val response = AnalyticsEvents.trackRequest(
            context,
            "ADD_GAME_TIME_NETWORKING"
        ) { ApiRequests.postRequest("install/addtime", context, params) }
        // The result pairs the parsed badge with the buy-back data, a Triple<Long, Int, Int>, from
        // the same response JSON.
        return ApiResponses.parse(response) {
            return@parse Pair(
                StatsBundle.parseStats(it),
                BadgeManager2.parseBuyBackData(it)
            )
        }
    }

}
