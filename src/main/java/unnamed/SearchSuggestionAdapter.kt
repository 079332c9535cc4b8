package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.game.SearchSuggestionViewHolder
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel
import androidx.annotation.Keep

/**
 * Adapter class for Search Suggestions
 *
 * @param suggestions the title and game suggestion items to show
 * @param searchGamesViewModel passed to each game suggestion view holder
 * @param suggestionQuery passed to each game suggestion view holder
 */
@Keep
class SearchSuggestionAdapter constructor(
    private val suggestions: List<Any>,
    private val searchGamesViewModel: GameSearchViewModel,
    private val suggestionQuery: String,
) : RecyclerView.Adapter<ViewHolder<out SearchTitle>>() {
    /**
     * Declares no members.
     */
    class EmptyHolder

    /**
     * Only game suggestion holders need releasing; title holders are left alone.
     */
    override fun onViewRecycled(holder: ViewHolder<out SearchTitle>) {
        (holder as? SearchSuggestionViewHolder)?.recycle()
    }

    override fun onBindViewHolder(
        holder: ViewHolder<out SearchTitle>,
        position: Int,
    ) {
        // Each cast relies on getItemViewType having picked the matching holder for this position.
        // Holders of any other type are not bound.
        when (holder) {
            is TitleViewHolder -> holder.bind(suggestions[position] as SearchTitle)
            is SearchSuggestionViewHolder -> holder.bind(suggestions[position] as GameSuggestion)
        }
    }

    // View type 0 is a title row, anything else is a game suggestion row.
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ViewHolder<out SearchTitle> =
        when (viewType) {
            // The root view of item_search_title must be a TextView, or this cast throws.
            0 -> TitleViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_title, viewGroup, false) as TextView)
            else -> SearchSuggestionViewHolder(searchGamesViewModel, suggestionQuery, LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_game_suggestion, viewGroup, false))
        }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int = suggestions.size

    /**
     * Must agree with onCreateViewHolder, where 0 is a title row and anything else a game row.
     */
    override fun getItemViewType(position: Int): Int =
        if (suggestions[position] is SearchTitleItem) {
            0
        } else {
            1
        }
}
