/*
 * Holds the bindable state of the game search screen and runs three request flows: a query search,
 * a search from a picked suggestion, and suggestion lookups while typing. Each flow first sets
 * loader, adapter and the visibility flags, then passes its callbacks to a handler that is given
 * searchResults or recentSearches. loader couples the flows: while a search is loading, suggestion
 * requests are skipped and late suggestion replies are ignored. Search replies apply only while
 * backButtonVisibility is VISIBLE, which reset can change to INVISIBLE; reset also restores the
 * default adapter.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameSearchApi
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

import unnamed.ApiClient
import unnamed.DefaultSearchAdapter
import androidx.annotation.Keep
import unnamed.QuerySearchHandler
import unnamed.SearchQuery
import unnamed.SearchResultAdapter
import unnamed.SearchResultGame
import unnamed.SearchResultsCache
import unnamed.SearchSuggestion
import unnamed.SearchSuggestionAdapter
import unnamed.SuggestionCache
import unnamed.SuggestionSearchHandler
import unnamed.SuggestionsHandler
import com.brinetia.brinetia.extension.bindData
import unnamed.hideKeyboard
import unnamed.requestParamsOf

@Keep
class GameSearchViewModel : androidx.databinding.BaseObservable() {

    private var searchActive: Boolean = false
    /**
     * History of issued searches, newest first; each search empties its results and prepends its
     * query or suggestion.
     */
    var searchResults = SearchResultsCache()
    /**
     * Queries typed for suggestions, newest first; emptied whenever a search starts or the screen
     * resets.
     */
    private var recentSearches = SuggestionCache()

    private var empty by bindData(View.GONE)
    private var emptyText by bindData("")
    /**
     * Starts as the default adapter, is null while a search loads, then holds a result or
     * suggestion adapter.
     */
    var adapter by bindable<RecyclerView.Adapter<*>?>(this, DefaultSearchAdapter(this))
    private var loader by bindData(false)
    private var searchVisibility by bindData(View.VISIBLE)
    var backButtonVisibility by bindData(View.VISIBLE)
    var clearButtonVisibility by bindData(View.GONE)
    private var categoryVisibility by bindData(View.GONE)
    private var categoryImage by bindData("")
    private var categoryText by bindData("")
    private var searchText by bindData("")

    fun reset(context: Context) {
        if (SearchResultsCache.shouldHideBackButton()) {
            backButtonVisibility = View.INVISIBLE
        }
        empty = View.GONE
        searchVisibility = View.VISIBLE
        clearButtonVisibility = View.GONE
        categoryVisibility = View.GONE
        searchText = ""
        loader = false
        searchActive = false
        adapter = DefaultSearchAdapter(this)
        recentSearches.queries.clear()
        hideKeyboard(context)
    }

    fun startSearch(context: Context, searchQuery: SearchQuery) {
        loader = true
        searchActive = true
        adapter = null
        empty = View.GONE
        searchVisibility = View.GONE
        categoryVisibility = View.VISIBLE
        backButtonVisibility = View.VISIBLE
        categoryImage = searchQuery.getImageUrl()
        val placeholder = context.getString(R.string.search_category_games)
        // Removes the "::1" token from the category placeholder so only its fixed words remain; if
        // the string were "::1 games", trimmedText would be "games", so a name like "racing games"
        // is shown unchanged while "racing" is filled into the placeholder. The match is
        // case-sensitive.
        val trimmedText = placeholder.split("::1").joinToString("").trim().toString()

        categoryText =
            if (searchQuery.getName().contains(trimmedText, false)) {
                searchQuery.getName()
            } else {
                replaceDefaultPlaceholder(placeholder, searchQuery.getName())
            }
        recentSearches.queries.clear()
        val onResults: (List<SearchResultGame>) -> Unit = { results ->
            if (backButtonVisibility == View.VISIBLE) {
                loader = false
                if (results.isEmpty()) {
                    empty = View.VISIBLE
                    val query = searchQuery.getName()
                    emptyText = replaceDefaultPlaceholder(context.getString(R.string.search_no_results), query)
                } else {
                    adapter = SearchResultAdapter(results)
                }
            }
        }
        // Any failure clears the loader and builds the default error dialog from the domain,
        // message and code.
        val onError: (String, String, Int) -> Unit = { errorDomain, errorMessage, errorCode ->
            loader = false
            ErrorDialog.Factory.createDefault(context, errorDomain, errorMessage, errorCode)
        }
        hideKeyboard(context)
        searchResults.results.clear()
        searchResults.queries.add(0, searchQuery)
        GameSearchApi(context).searchGames(searchQuery, QuerySearchHandler(searchResults, searchQuery, onResults, onError))
    }

    /**
     * Unlike startSearch, keeps the search box visible with the suggestion's text and hides the
     * category header; the request goes through searchSuggestions with a SuggestionSearchHandler.
     */
    fun startCategorySearch(context: Context, category: SearchSuggestion) {
        loader = true
        searchActive = true
        adapter = null
        empty = View.GONE
        searchVisibility = View.VISIBLE
        clearButtonVisibility = View.VISIBLE
        backButtonVisibility = View.VISIBLE
        searchText = category.getText()
        categoryVisibility = View.GONE
        recentSearches.queries.clear()
        // Unlike startSearch's callback, this clears loader before the visibility check, so a
        // dropped reply still ends loading.
        val onResults: (List<SearchResultGame>) -> Unit = { results ->
            loader = false
            if (backButtonVisibility == View.VISIBLE) {
                if (results.isEmpty()) {
                    empty = View.VISIBLE
                    val query = category.getText()
                    emptyText = replaceDefaultPlaceholder(context.getString(R.string.search_no_results), query)
                } else {
                    adapter = SearchResultAdapter(results)
                }
            }
        }
        val onError: (String, String, Int) -> Unit = { errorDomain, errorMessage, errorCode ->
            loader = false
            ErrorDialog.Factory.createDefault(context, errorDomain, errorMessage, errorCode)
        }
        hideKeyboard(context)
        searchResults.results.clear()
        searchResults.queries.add(0, category)
        GameSearchApi(context).searchSuggestions(category, SuggestionSearchHandler(searchResults, category, onResults, onError))
    }

    /**
     * Runs on every qualifying keystroke; the request is sent only while no search is loading.
     */
    fun searchGameSuggestions(context: Context, query: String) {
        searchActive = true
        val onSuggestions: (List<SearchSuggestion>) -> Unit = { results ->
            if (!loader) {
                // An empty reply clears only a suggestion list, so shown search results or the
                // default adapter stay.
                if (results.isEmpty() && adapter is SearchSuggestionAdapter) {
                    adapter = null
                }
                if (results.isNotEmpty()) {
                    empty = View.GONE
                    adapter = SearchSuggestionAdapter(results, this, query)
                }
            }
        }
        if (!loader) {
            // Cached suggestions are discarded before the new query is recorded and requested.
            recentSearches.suggestions.clear()
            recentSearches.queries.add(0, query)
            // keep at most 30 recent queries, dropping the oldest
            if (recentSearches.queries.size > 30) {
                recentSearches.queries.removeAt(recentSearches.queries.lastIndex)
            }
            val api = GameSearchApi(context)
            val handler = SuggestionsHandler(recentSearches, query, onSuggestions)
            val params = requestParamsOf("suggestionQuery", query)
            // Sent through ApiClient directly with the query as suggestionQuery; GameSearchApi
            // supplies only the context here.
            ApiClient.request("search/games/suggestions", api.context, params, handler)
        }
    }
}
