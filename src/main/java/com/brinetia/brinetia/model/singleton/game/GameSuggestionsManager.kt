/*
 * Fetches search suggestions for typed text and drops replies that arrive for queries older than
 * the one last shown. suggestGames pushes each query onto a newest-first stack capped at 30, and
 * on a reply isSuggestionNew ranks that query against lastQuery. Accepted replies replace the
 * shared suggestions list, which getSuggestions returns behind a title row.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.game.GameSearchApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.game.GameSuggestionsTitle
import com.brinetia.brinetia.model.models.game.SearchCategoryQuery
import com.brinetia.brinetia.model.models.game.SearchGameQuery

import org.json.JSONObject

class GameSuggestionsManager {

    companion object

    private val suggestions: ArrayList<SearchGameQuery> = ArrayList()
    private val queryStack: ArrayList<String> = ArrayList()
    private var lastQuery: String = ""

    fun addSuggestionToStack(suggestionQuery: String) {
        queryStack.add(0, suggestionQuery)
        if (queryStack.size > 30) {
            queryStack.removeAt(queryStack.lastIndex)
        }
    }

    fun clearStack() {
        queryStack.clear()
    }

    /**
     * Returns a new list with GameSuggestionsTitle first, or an empty list with no header when
     * there are no suggestions.
     */
    fun getSuggestions(): List<SearchGameQuery> {
        val gameSuggestions = ArrayList<SearchGameQuery>()
        if (suggestions.size > 0) {
            gameSuggestions.add(GameSuggestionsTitle())
            gameSuggestions.addAll(suggestions)
        }

        return gameSuggestions
    }

    private fun parseSuggestions(response: JSONObject) {
        suggestions.clear()
        val suggestionsArray = JSONParser.parseJSONArray(response, "suggestions")
        for (i in 0 until suggestionsArray.length()) {
            val suggestion = JSONParser.parseJSONObject(suggestionsArray, i)
            if (suggestion != null) {
                val suggestionQuery = SearchGameQuery.getSuggestionQuery(suggestion)

                // Non-category queries are always kept; category queries are kept only when
                // isValid passes.
                if (
                    suggestionQuery !is SearchCategoryQuery ||
                    suggestionQuery.isValid()
                )
                    suggestions.add(suggestionQuery)
            }
        }
    }

    fun isSuggestionNew(suggestionQuery: String): Boolean {
        if (suggestionQuery == lastQuery) return false

        val matchIndex = queryStack.indexOf(suggestionQuery)
        val idx = queryStack.indexOf(lastQuery)

        // If lastQuery is not in the stack, any stacked query counts as new; otherwise the query
        // must sit at or above lastQuery. Example: with stack [abc, ab, a] and lastQuery ab (idx
        // 1), a reply for a (index 2) is rejected and one for abc (index 0) is accepted. indexOf
        // finds the newest copy of a repeated query.
        return if (idx == -1 && matchIndex >= 0) true else matchIndex in 0..idx
    }

    fun suggestGames(
        context: Context,
        suggestionQuery: String,
        onSuccess: (List<SearchGameQuery>) -> Unit
    ) {
        // Cleared at once, so getSuggestions returns an empty list while the request is pending.
        suggestions.clear()

        addSuggestionToStack(suggestionQuery)

        val clientSuggestions = GameSearchApi(context)
        clientSuggestions.suggestGames(suggestionQuery, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)

                if (!isSuggestionNew(suggestionQuery)) return

                lastQuery = suggestionQuery
                parseSuggestions(response.data)
                onSuccess.invoke(getSuggestions())
            }
        })
    }
}
