/*
 * Builds game search requests and sends them. Each of the three request methods fills a fresh
 * RequestParams2 and calls send, whose lambda passes the params it supplies as `it` to
 * AsyncRequests.sendWithCallback, along with the endpoint and the callback, which may be null. The
 * two full searches add query fields, device details, session and app info. The suggestion call
 * sends only the typed text.
 */
package com.brinetia.brinetia.api.apis.game

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.models.game.SearchCategoryQuery
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler

/**
 * API for all things related to searching games
 */
@Keep
class GameSearchApi(val context: Context) {

    /**
     * Category search: sends the query, its tag and the suggested flag, plus device, session and
     * app info, to "search/games/category".
     */
    fun searchGames(
        searchQuery: SearchCategoryQuery,
        callback: BrinetiaHttpResponseHandler?
    ) {
        RequestParams2().apply {
            add("os_version", Build.VERSION.RELEASE)
            add("pla", "ANDROID")
            add("searchQuery", searchQuery.query)
            add("tag", searchQuery.tag)
            put("suggested", searchQuery.suggested)
            add("device_gen", Build.MODEL)
            add("device_man", Build.MANUFACTURER)
            add("user_agent", DeviceInfo.userAgent(context))
            put("bid", DeviceInfo.bid())
            addSessionInfo()
            addAppInfo(context)
            // The request is made inside this lambda, using the params that send hands over as
            // `it`.
            send(context) {
                AsyncRequests.sendWithCallback("search/games/category", context, it, callback)
            }
        }
    }

    /**
     * The category search under the name the search screen uses
     */
    fun searchCategory(searchQuery: SearchCategoryQuery, callback: BrinetiaHttpResponseHandler?) = searchGames(searchQuery, callback)

    /**
     * Suggestions for a partly typed query
     */
    fun suggestGames(suggestionQuery: String, callback: BrinetiaHttpResponseHandler?) {
        // Only the partial query is sent, with no device, session or app fields, unlike the two
        // full searches.
        RequestParams2().apply {
            add("suggestionQuery", suggestionQuery)
            send(context) {
                AsyncRequests.sendWithCallback("search/games/suggestions", context, it, callback)
            }
        }
    }

    /**
     * Sends the same fields as searchGames except the tag, taken from a SearchGameQuery, to
     * "search/games".
     */
    fun searchSuggestions(
        searchQuery: SearchGameQuery,
        callback: BrinetiaHttpResponseHandler?
    ) {
        RequestParams2().apply {
            add("os_version", Build.VERSION.RELEASE)
            add("pla", "ANDROID")
            add("searchQuery", searchQuery.query)
            put("suggested", searchQuery.suggested)
            add("device_gen", Build.MODEL)
            add("device_man", Build.MANUFACTURER)
            add("user_agent", DeviceInfo.userAgent(context))
            put("bid", DeviceInfo.bid())
            addSessionInfo()
            addAppInfo(context)
            send(context) {
                AsyncRequests.sendWithCallback("search/games", context, it, callback)
            }
        }
    }

}
