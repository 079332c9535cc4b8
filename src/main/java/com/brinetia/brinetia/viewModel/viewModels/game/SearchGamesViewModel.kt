/*
 * Drives a game-search screen by holding data-binding properties that the layout reads for
 * visibility, texts and the current list adapter. Typing goes through the text watcher to
 * suggestGames, the keyboard search action goes to searchGames, and category picks go to
 * searchCategory; each swaps the adapter between category, suggestion and result adapters.
 * searchGamesManager owns a query stack that onBackPressed pops to replay earlier searches. The
 * loader flag is shared state: full searches set it, and suggestion results are dropped while it
 * is true. backButtonVisibility doubles as a marker that a search view is still active when async
 * results arrive.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.bindData
import com.brinetia.brinetia.model.models.game.SearchCategoryQuery
import com.brinetia.brinetia.model.models.game.SearchGame
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameSuggestionsManager
import com.brinetia.brinetia.model.singleton.game.SearchGamesManager
import com.brinetia.brinetia.recycler.adapter.game.CategoryAdapter
import com.brinetia.brinetia.recycler.adapter.game.GameSuggestionsAdapter
import com.brinetia.brinetia.recycler.adapter.game.SearchGameAdapter
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class SearchGamesViewModel : BaseObservable() {
  @get:Bindable
  var empty: Int by bindData(View.GONE)

  @get:Bindable
  var emptyText: String by bindData("")

  @get:Bindable
  var adapter: RecyclerView.Adapter<SimpleViewHolder<out GameSearchItem>>? by bindData(CategoryAdapter(this))

  @get:Bindable
  var loader: Boolean by bindData(false)

  @get:Bindable
  var searchVisibility: Int by bindData(View.VISIBLE)

  @get:Bindable
  var backButtonVisibility: Int by bindData(View.VISIBLE)

  @get:Bindable
  var clearButtonVisibility: Int by bindData(View.GONE)

  @get:Bindable
  var categoryVisibility: Int by bindData(View.GONE)

  @get:Bindable
  var categoryImage: String by bindData("")

  @get:Bindable
  var categoryText: String by bindData("")

  @get:Bindable
  var searchText: String by bindData("")

  /**
   * Set once a search or suggestion has changed the view; cleared again by [reset].
   */
  var dirty = false

  var searchGamesManager: SearchGamesManager = SearchGamesManager()
  var suggestionsManager: GameSuggestionsManager = GameSuggestionsManager()

  /**
   * Removes every "::1" marker from the localized template and trims it to get the fixed category
   * wording; when the query already contains that wording it is returned unchanged, otherwise
   * StringHelper.insertString combines the template with the query.
   */
  private fun buildCategoryQuery(context: Context, query: SearchCategoryQuery): String {
    val searchCategoryBase = context.getString(R.string.search_category_games)
    val category = searchCategoryBase.split("::1").joinToString("").trim()

    if (category in query.query)
      return query.query

    return StringHelper.insertString(searchCategoryBase, query.query)
  }

  private fun buildEmptyText(context: Context, query: String): String {
    val emptyTextBase = context.getString(R.string.search_no_results)

    return StringHelper.insertString(emptyTextBase, query)
  }

  /**
   * Runs after each edit: non-empty text not ending in a newline shows the back and clear buttons,
   * logs the partial query and requests suggestions. Empty text, or text ending in '\n', only
   * hides the clear button.
   */
  fun getSuggestionTextWatcher(context: Context) = object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
      val query = s.toString()
      if (query.isNotEmpty() && query.last() != '\n') {
        backButtonVisibility = View.VISIBLE
        clearButtonVisibility = View.VISIBLE

        val bundle = Bundle().apply {
          putString("PARTIAL_SEARCH_QUERY", query)
        }
        Analytics.logEvent("GAME_SEARCH_TEXT_TYPED", bundle, context)

        suggestGames(context, query)
      } else clearButtonVisibility = View.GONE
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
  }

  /**
   * Consumes the event (returns true) only for IME_ACTION_SEARCH with non-blank trimmed text;
   * every other case returns false so the widget keeps its default handling.
   */
  fun getSearchActionListener(searchBox: BrinetiaEditText) = TextView.OnEditorActionListener { _, actionId, _ ->
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      val query = searchBox.text.toString().trim()

      if (query.isNotEmpty()) {
        val searchQuery = SearchGameQuery(query, false)
        Analytics.logEvent("GAME_SEARCH_TEXT_SUBMITTED", searchQuery.getBundle(), searchBox.context)

        searchGames(searchBox.context, searchQuery)
        // Dropping focus after submitting keeps the box from taking further typing until the user
        // taps it again.
        searchBox.clearFocus()
        return@OnEditorActionListener true
      }
    }
    false
  }

  /**
   * Returns true only when the manager's stack yields null and the category list is showing,
   * letting the caller navigate back. Example: with one earlier game query on the stack, that
   * query is rerun and false is returned; with an empty stack on a results view, the screen resets
   * and false is returned.
   */
  fun onBackPressed(context: Context): Boolean {
    val previousQuery = searchGamesManager.popQueryStack()

    return when {
      previousQuery is SearchCategoryQuery -> {
        searchCategory(context, previousQuery)
        false
      }
      previousQuery != null -> {
        searchGames(context, previousQuery)
        false
      }
      adapter is CategoryAdapter -> true // trigger default behaviour (navigate back)
      else -> {
        reset(context)
        false
      }
    }
  }

  /**
   * Restores the initial category view. The back button is hidden only when
   * SearchGamesManager.usingTab() is true, so only in that case do pending search callbacks see a
   * non-VISIBLE back button and discard their results.
   */
  fun reset(context: Context) {
    if (SearchGamesManager.usingTab()) backButtonVisibility = View.INVISIBLE
    empty = View.GONE
    searchVisibility = View.VISIBLE
    clearButtonVisibility = View.GONE
    categoryVisibility = View.GONE
    searchText = ""
    loader = false
    dirty = false

    adapter = CategoryAdapter(this)
    suggestionsManager.clearStack()

    Keyboard.hideKeyboard(context)

  }

  /**
   * Switches to category mode: hides the search box, shows the category header, blanks the list
   * and sets loader, which also blocks suggestions until results or an error arrive.
   */
  fun searchCategory(context: Context, searchQuery: SearchCategoryQuery) {
    loader = true
    dirty = true
    adapter = null
    empty = View.GONE
    searchVisibility = View.GONE
    categoryVisibility = View.VISIBLE
    backButtonVisibility = View.VISIBLE
    categoryImage = searchQuery.emoji
    categoryText = buildCategoryQuery(context, searchQuery)
    suggestionsManager.clearStack()

    val onSuccess: (games: List<SearchGame>) -> Unit = onSuccess@{
      // make sure the view is still using category search (user hasn't hit back)
      if (backButtonVisibility == View.VISIBLE) {
        loader = false

        if (it.isEmpty()) {
          empty = View.VISIBLE
          emptyText = buildEmptyText(context, searchQuery.query)
          return@onSuccess
        }

        adapter = SearchGameAdapter(it)
      }
    }

    // On failure only the spinner is cleared and an error dialog is shown; the adapter stays null,
    // so the list remains empty.
    val onError: (errorDomain: String, errorMessage: String, errorCode: Int) -> Unit = { errorDomain, errorMessage, errorCode ->
      loader = false
      BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode)
    }

    Keyboard.hideKeyboard(context)
    searchGamesManager.searchCategory(context, searchQuery, onSuccess, onError)
  }

  /**
   * Puts the submitted text into the search box, shows the clear button and blanks the list while
   * the manager runs the query.
   */
  fun searchGames(context: Context, searchQuery: SearchGameQuery) {
    loader = true
    dirty = true
    adapter = null
    empty = View.GONE
    searchVisibility = View.VISIBLE
    clearButtonVisibility = View.VISIBLE
    searchText = searchQuery.query
    categoryVisibility = View.GONE
    suggestionsManager.clearStack()

    val onSuccess: (games: List<SearchGame>) -> Unit = onSuccess@{
      // loader is cleared before the guard, so unlike category search the spinner stops even when
      // the results are discarded.
      loader = false

      // make sure the view is still using search (user hasn't hit back)
      if (backButtonVisibility != View.VISIBLE) return@onSuccess

      if (it.isEmpty()) {
        empty = View.VISIBLE
        emptyText = buildEmptyText(context, searchQuery.query)
        return@onSuccess
      }

      adapter = SearchGameAdapter(it)
    }

    val onError: (errorDomain: String, errorMessage: String, errorCode: Int) -> Unit = { errorDomain, errorMessage, errorCode ->
      loader = false
      BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errorCode)
    }
    Keyboard.hideKeyboard(context)
    searchGamesManager.searchGames(context, searchQuery, onSuccess, onError)

  }

  /**
   * Suggestions apply only when no full search is loading, checked both before requesting and
   * again on arrival, so a late suggestion list never replaces a pending or finished result list.
   */
  fun suggestGames(context: Context, searchQuery: String) {
    dirty = true

    val onSuccess: (suggestions: List<SearchGameQuery>) -> Unit = {
      if (!loader) {
        // An empty suggestion list clears only an existing suggestion adapter; category or result
        // lists stay in place.
        if (it.isEmpty() && adapter is GameSuggestionsAdapter)
          adapter = null

        if (it.isNotEmpty()) {
          empty = View.GONE
          adapter = GameSuggestionsAdapter(it, this, searchQuery)
        }
      }
    }

    if (!loader) suggestionsManager.suggestGames(context, searchQuery, onSuccess)
  }

  companion object
}
