/*
 * Feeds a RecyclerView with Game items, showing a spinning loading row for placeholder games and
 * an inflated badge row for every other game. The view type from getItemViewType picks which
 * holder onCreateHolder builds, and onBindViewHolder then acts on that holder's class.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.viewHolder.badge.GameBadgeViewHolder
import androidx.annotation.Keep

@Keep
class GameBadgeAdapter : LoadingAdapter<Game>(com.appsflyer.R.attr.colorPrimary) {
    // View type 1 shows the loading indicator, 0 a badge item.
    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into null, which falls through to type 0.
        val game = items.getOrNull(position)
        return if (game != null && game.isPlaceholder()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {
                // The spin starts each time a loading row is bound.
                holder.startRotation()
            }
            is GameBadgeViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> createLoadingHolder(parent)
            else -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val itemViewHolderBinding =
                    GameBadgeViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_game_badges, parent, false)
                    )
                itemViewHolderBinding
            }
        }
    }

    class GameBadgePlaceholder
}
