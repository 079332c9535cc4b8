/*
 * Forwards each edit of the search field to GameSearchViewModel: typed text shows the back and
 * clear buttons, is logged as a partial query and triggers a suggestion request, while empty text
 * hides the clear button. Only afterTextChanged does any work.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.core.os.bundleOf

class SearchTextWatcher(private val searchViewModel: GameSearchViewModel, private val context: Context) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val currentText = s.toString()
        // Text ending in a newline is handled like empty text: no suggestion request, and the
        // clear button is hidden.
        if (currentText.isNotEmpty() && currentText.last() != '\n') {
            searchViewModel.backButtonVisibility = View.VISIBLE
            searchViewModel.clearButtonVisibility = View.VISIBLE
            Analytics.logEvent("GAME_SEARCH_TEXT_TYPED", bundleOf("PARTIAL_SEARCH_QUERY" to currentText), context)
            searchViewModel.searchGameSuggestions(context, currentText)
        } else {
            searchViewModel.clearButtonVisibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
