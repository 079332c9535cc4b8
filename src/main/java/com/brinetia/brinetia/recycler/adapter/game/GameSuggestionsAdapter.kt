/*
 * Shows a list of search suggestions that mixes title entries and game entries. Items that are
 * GameSuggestionsTitle get view type 0 and a SearchTitleHolder, and all other items get type 1 and
 * a GameSuggestionViewHolder. Each suggestion holder is built with the shared SearchGamesViewModel
 * and the query string, so all game rows work against the same search state. When a suggestion
 * holder is recycled, its onRecycle is called.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.game.GameSuggestionsTitle
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import com.brinetia.brinetia.recycler.viewHolder.game.GameSuggestionViewHolder
import com.brinetia.brinetia.recycler.viewHolder.game.SearchTitleHolder
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GameSuggestionsAdapter(
    private val suggestions: List<SearchGameQuery>,
    private val searchGamesViewModel: SearchGamesViewModel,
    private val suggestionQuery: String
): RecyclerView.Adapter<SimpleViewHolder<out GameSearchItem>>() {
    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(suggestions[position]) {
            is GameSuggestionsTitle -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(viewHolder: SimpleViewHolder<out GameSearchItem>, position: Int) {
        // The check on the holder's type narrows the out-projected holder so onBind can be called,
        // and a holder of any other type is left unbound.
        when(viewHolder) {
            is SearchTitleHolder -> {
                viewHolder.onBind(suggestions[position])
            }
            is GameSuggestionViewHolder -> {
                viewHolder.onBind(suggestions[position])
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<out GameSearchItem> {
        return when(viewType) {
            // The root view of item_search_title must be a TextView, or this cast throws when a
            // title row is created.
            0 -> SearchTitleHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_title, viewGroup, false) as TextView)
            else -> GameSuggestionViewHolder(searchGamesViewModel, suggestionQuery, LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_game_suggestion, viewGroup, false))
        }
    }

    override fun onViewRecycled(holder: SimpleViewHolder<out GameSearchItem>) {
        super.onViewRecycled(holder)
        (holder as? GameSuggestionViewHolder)?.onRecycle()
    }

    companion object
}
