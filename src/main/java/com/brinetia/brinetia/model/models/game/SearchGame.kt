/*
 * A Game parsed from JSON that also keeps the query and the list position that produced it. The
 * analytics bundle adds that position, the query text and the query's search type.
 */
package com.brinetia.brinetia.model.models.game

import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import org.json.JSONObject

open class SearchGame(jsonGame: JSONObject, val searchQuery: SearchGameQuery, val searchPosition: Int) :
        Game(jsonGame), GameSearchItem {

    /**
     * Holds the JSON "search" field; the analytics bundle takes its type from searchQuery instead.
     */
    val searchType = JSONParser.parseJSONString(jsonGame, "search")

    override fun buildAnalyticsBundle(): Bundle {
        val bundle = super.buildAnalyticsBundle()
        bundle.putInt("SEARCH_POSITION", searchPosition)
        bundle.putString("SEARCH_QUERY", searchQuery.query)
        bundle.putString("SEARCH_TYPE", searchQuery.getSearchType())
        return bundle
    }

    /**
     * EXACT and SIMILAR are compared against the best-match string in SearchResultsTitle.
     */
    companion object {
        const val CATEGORY = "category"
        const val EXACT = "exact"
        const val SIMILAR = "similar"
    }

}
