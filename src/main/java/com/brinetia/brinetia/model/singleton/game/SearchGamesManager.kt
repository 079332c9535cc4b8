/*
 * Runs game and category searches and returns the results behind a title row, ignoring replies to
 * any query that is no longer the latest. Each search clears the shared results, pushes its query
 * onto the front of queryStack, and acts on a reply only while that query is still at index 0.
 * popQueryStack steps back to the previous query, and parseResults fills results and bestMatch
 * from a reply.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.game.GameSearchApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.game.SearchCategoryQuery
import com.brinetia.brinetia.model.models.game.SearchGame
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.models.game.SearchResultsTitle
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

import org.json.JSONObject

class SearchGamesManager {

    companion object {
        /**
         * Reads the "tab" flag of the "game_search" feature, with false as the default.
         */
        fun usingTab(): Boolean =
            FeatureManager.getFeature("game_search").getBooleanParam("tab", false)

        const val REGULAR = "regular"
        const val SIMILAR = "similar"
        const val EXACT = "exact"
        const val NONE = "none"
    }

    private val results: ArrayList<SearchGame> = ArrayList()
    /**
     * Newest query first. The stack is not capped, so it grows with every search until entries are
     * popped.
     */
    private val queryStack: ArrayList<SearchGameQuery> = ArrayList()
    private var bestMatch = ""

    /**
     * Returns an empty list with no header when results is empty; otherwise the header carries the
     * query and bestMatch.
     */
    private fun resultsWithTitle(query: SearchGameQuery): List<SearchGame> {
        val gameResults = ArrayList<SearchGame>()
        if (results.isNotEmpty()) {
            gameResults.add(SearchResultsTitle(query, bestMatch))
            gameResults.addAll(results)
        }

        return gameResults
    }

    private fun parseResults(response: JSONObject, query: SearchGameQuery) {
        results.clear()
        bestMatch = JSONParser.parseJSONString(response, "bestMatch")

        val gamesArray = JSONParser.parseJSONArray(response, "games")
        for (i in 0 until gamesArray.length()) {
            val game = JSONParser.parseJSONObject(gamesArray, i)
            game?.let {
                // The position i comes from the reply array, so a skipped null entry leaves a gap
                // in the positions rather than shifting later games.
                results.add(SearchGame(game, query, i))
            }
        }
    }

    fun popQueryStack(): SearchGameQuery? {
        if (queryStack.size > 0) queryStack.removeAt(0)
        // Removes the current query, then removes and returns the one before it. Example: stack
        // [c, b, a] returns b and leaves [a]; with one entry the stack is emptied and null is
        // returned. Pending replies for c are then ignored.
        return if (queryStack.size > 0) queryStack.removeAt(0) else null
    }

    fun searchCategory(
        context: Context,
        searchQuery: SearchCategoryQuery,
        onSuccess: (List<SearchGame>) -> Unit,
        onFailure: (String, String, Int) -> Unit
    ) {
        results.clear()
        queryStack.add(0, searchQuery)

        val searchGames = GameSearchApi(context)
        searchGames.searchCategory(searchQuery, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                // Compared by equality with the stack's top, so a reply for a search superseded by
                // a later search or by popQueryStack is dropped.
                if (queryStack.getOrNull(0) != searchQuery) return

                parseResults(response.data, searchQuery)
                onSuccess.invoke(resultsWithTitle(searchQuery))
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)

                if (queryStack.getOrNull(0) != searchQuery) return

                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }

    fun searchGames(
        context: Context,
        searchQuery: SearchGameQuery,
        onSuccess: (List<SearchGame>) -> Unit,
        onFailure: (String, String, Int) -> Unit
    ) {
        results.clear()
        queryStack.add(0, searchQuery)

        val searchGames = GameSearchApi(context)
        // Unlike searchCategory, this goes through the searchSuggestions endpoint; the stale-reply
        // check is the same.
        searchGames.searchSuggestions(searchQuery, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                if (queryStack.getOrNull(0) != searchQuery) return

                parseResults(response.data, searchQuery)
                onSuccess.invoke(resultsWithTitle(searchQuery))
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)

                if (queryStack.getOrNull(0) != searchQuery) return

                onFailure.invoke(errorDomain, errorMessage, errCode)
            }
        })
    }
}
