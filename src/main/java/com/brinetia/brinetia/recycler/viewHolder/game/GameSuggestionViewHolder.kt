/*
 * Shows one search suggestion with its matching start in bold, and sends a tap to the view model
 * as a category search or a game search, depending on whether the item is a SearchCategoryQuery.
 * Category suggestions also show an emoji image, which onRecycle unloads. The search text is fixed
 * when the holder is created, so bolding always uses that text, not later input.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.game.SearchCategoryQuery
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GameSuggestionViewHolder(private val searchGamesViewModel: SearchGamesViewModel, private val suggestionQuery: String, private val view: View) : SimpleViewHolder<SearchGameQuery>(view) {

    private val categoryImage = view.findViewById<ImageView>(R.id.categoryImage)
    private val suggestionText = view.findViewById<TextView>(R.id.suggestionQuery)
    private val suggestionCard = view.findViewById<View>(R.id.suggestionCard)

    override fun onRecycle() {
        super.onRecycle()
        ImageLoader.unloadImage(categoryImage)
    }

    /** Return the item's query with its first characters, as many as the search query has, in bold.
     * The whole query is bold when the search query is at least as long.
     * @param suggestionQuery The search query put into the search bar
     * @param item The suggested game query
     */
    fun getSuggestionText(context: Context, suggestionQuery: String, item: SearchGameQuery): SpannableString {
        // The prefix is chosen by length only; the characters are not compared. For example,
        // search "mi" on item "minecraft" gives bold "mi" and unbold "necraft", passed as the
        // template "::1necraft" with "mi" to fill "::1". A search of "minecraft" or longer bolds
        // the whole item.
        return if (suggestionQuery.length >= item.query.length) {
            StringHelper.insertBoldString(context, "::1", item.query)
        }
        else {
            val bold = item.query.substring(0, suggestionQuery.length)
            val unbold = item.query.substring(suggestionQuery.length)
            StringHelper.insertBoldString(context, "::1" + unbold, bold)
        }
    }

    private fun bindCategoryQuery(categoryQuery: SearchCategoryQuery) {
        categoryImage.visibility = View.VISIBLE
        // The last argument reads the emoji from the holder's current item when it is called,
        // giving "" if the holder now holds a non-category item.
        ImageLoader.loadRecyclerImage(categoryImage, categoryQuery.emoji, { (mItem as? SearchCategoryQuery)?.emoji ?: "" })
        // The click listener is replaced on every bind so it captures the current item.
        suggestionCard.setOnClickListener { onCategoryClick(categoryQuery, this, it) }
    }

    private fun onCategoryClick(item: SearchCategoryQuery, holder: GameSuggestionViewHolder, view: View) {
        Analytics.logEvent("CATEGORY_SUGGESTION_PRESSED", item.getBundle(), holder.itemView.context)
        searchGamesViewModel.searchCategory(holder.view.context, item)
    }

    private fun bindGameQuery(gameQuery: SearchGameQuery) {
        // Game suggestions hide the image view, which a previous category bind may have made
        // visible.
        categoryImage.visibility = View.GONE
        suggestionCard.setOnClickListener { onGameClick(gameQuery, this, it) }
    }

    private fun onGameClick(item: SearchGameQuery, holder: GameSuggestionViewHolder, view: View) {
        Analytics.logEvent("GAME_SUGGESTION_PRESSED", item.getBundle(), holder.itemView.context)
        searchGamesViewModel.searchGames(holder.view.context, item)
    }

    override fun onBind(item: SearchGameQuery) {
        super.onBind(item)
        suggestionText.text = getSuggestionText(itemView.context, suggestionQuery, item)
        // The category check must come first, because a SearchCategoryQuery also passes as a
        // SearchGameQuery and would otherwise fall into the game branch.
        if (item is SearchCategoryQuery) bindCategoryQuery(item)
        else bindGameQuery(item)
    }
}
