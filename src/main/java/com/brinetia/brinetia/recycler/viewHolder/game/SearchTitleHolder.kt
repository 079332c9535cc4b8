/*
 * Shows a single header text above search lists and chooses the string by the runtime type of the
 * GameSearchItem.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.game.CategoryTitle
import com.brinetia.brinetia.model.models.game.GameSuggestionsTitle
import com.brinetia.brinetia.model.models.game.SearchResultsTitle
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class SearchTitleHolder(private val titleView: TextView) : SimpleViewHolder<GameSearchItem>(titleView) {
    private fun browseCategoriesText(): String =
        titleView.context.getString(R.string.search_browse_categories)

    private fun suggestionsText(): String =
        titleView.context.getString(R.string.search_suggestions)

    /**
     * CategoryTitle and GameSuggestionsTitle map to fixed string resources, and SearchResultsTitle
     * builds its own title from the context. Any other item gives an empty string, so the header
     * goes blank and does not fail.
     */
    fun getText(item: GameSearchItem): String =
        when (item) {
            is CategoryTitle -> browseCategoriesText()
            is GameSuggestionsTitle -> suggestionsText()
            is SearchResultsTitle -> item.getTitle(titleView.context)
            else -> ""
        }

    override fun onBind(item: GameSearchItem) {
        titleView.text = getText(item)
    }
}
