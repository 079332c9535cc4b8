/*
 * Shows one search suggestion row, splitting the suggestion text at the typed query's length for
 * highlighting. A CategorySuggestion also shows its image. Tapping the card turns on auto search
 * and updates the view model with the text, plus the image URL for categories. unbind drops the
 * item and clears the image.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel
import unnamed.BaseItemHolder
import unnamed.CategorySuggestion
import androidx.annotation.Keep
import unnamed.SearchSuggestion

@Keep
class SearchSuggestionViewHolder(
    val searchGamesViewModel: GameSearchViewModel,
    val suggestionQuery: String,
    val root: View
) : BaseItemHolder<SearchSuggestion>(root) {

    class SuggestionPayload

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val imageView: ImageView = root.findViewById(R.id.categoryImage)
    val suggestionText: TextView = root.findViewById(R.id.suggestionQuery)
    val suggestionCard: View = root.findViewById(R.id.suggestionCard)

    override fun unbind() {
        item = null
        ImageLoader.clear(imageView)
    }

    override fun bind(item: SearchSuggestion) {
        this.item = item
        val ctx = itemView.context
        // The split uses only the query's length, not whether the text starts with it. For query
        // "min" and text "minecraft", "min" is inserted at "::1" and "ecraft" follows it. A query
        // as long as the text or longer inserts the whole text.
        val highlightedTxt = if (suggestionQuery.length >= item.text().length) {
            StringHelper.insertBoldString(ctx, "::1", item.text())
        } else {
            val base = item.text().substring(0, suggestionQuery.length)
            val bold = item.text().substring(suggestionQuery.length)
            StringHelper.insertBoldString(
                ctx,
                "::1" + bold,
                base
            )
        }
        suggestionText.text = highlightedTxt
        // Category suggestions call the two-argument update with the image URL; plain suggestions
        // call the one-argument form and hide the image.
        if (item is CategorySuggestion) {
            imageView.visibility = View.VISIBLE
            ImageLoader.loadWithCallback(imageView, item.imageUrl(), ValueTextSupplier(this))
            suggestionCard.setOnClickListener {
                searchGamesViewModel.setAutoSearch(true)
                searchGamesViewModel.update(item.text(), item.imageUrl())
            }
        } else {
            imageView.visibility = View.GONE
            suggestionCard.setOnClickListener {
                searchGamesViewModel.setAutoSearch(true)
                searchGamesViewModel.update(item.text())
            }
        }
    }
}
