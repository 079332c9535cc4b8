/*
 * Builds the flat item list for a game picker screen, then binds and recycles its views. The
 * constructor snapshots GamePickerManager once: one header carrying minimumPick, then each
 * category in sorted key order, split into rows of up to three games. Header items use view type 0
 * and GamePickerHeaderHolder, and rows use type 1 and GamePickerRowHolder. The onSelect and onSkip
 * callbacks are handed to holders only when a holder is created, so they must be assigned before
 * the list first lays out.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.recycler.viewHolder.game.GamePickerHeaderHolder
import com.brinetia.brinetia.recycler.viewHolder.game.GamePickerRowHolder
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GamePickerAdapter: RecyclerView.Adapter<SimpleViewHolder<GamePickerManager.GamePickerItem>>() {
    private val items = mutableListOf<GamePickerManager.GamePickerItem>()

    init {
        items.add(GamePickerManager.GamePickerHeader(GamePickerManager.minimumPick))
        // Sorting the keys gives a fixed category order; the map itself is read again for each
        // category's games.
        val sortedCategories = GamePickerManager.getGamesByCategory().keys.toSortedSet()
        for(category in sortedCategories) {
            val gamesInCategory = GamePickerManager.getGamesByCategory()[category] ?: listOf()
            // Three games per row
            for(rowNumber in 0 until (gamesInCategory.size + 2) / 3) {
                val row = GamePickerManager.GamePickerRow(gamesInCategory[0].category, gamesInCategory.getOrNull(rowNumber * 3), gamesInCategory.getOrNull(rowNumber * 3 + 1), gamesInCategory.getOrNull(rowNumber * 3 + 2))
                items.add(row)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is GamePickerManager.GamePickerHeader -> 0
            else -> 1
        }
    }

    var onSelect: (() -> Unit)? = null

    var onSkip: (() -> Unit)? = null

    override fun onBindViewHolder(viewHolder: SimpleViewHolder<GamePickerManager.GamePickerItem>, position: Int) {
        val item = items[position]
        when(item) {
            is GamePickerManager.GamePickerRow -> {
                val previousItem = items.getOrNull(position - 1)
                // True marks the first row of a category, which is any row whose previous item is
                // the header or a row of a different category.
                if((previousItem as? GamePickerManager.GamePickerRow)?.category != item.category) {
                    (viewHolder as? GamePickerRowHolder)?.onBind(item, true)
                } else {
                    (viewHolder as? GamePickerRowHolder)?.onBind(item, false)
                }
            }
            else -> {
                viewHolder.onBind(items[position])
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SimpleViewHolder<GamePickerManager.GamePickerItem> {
        when(viewType) {
            // Each holder keeps the callback value it had at creation, so later changes to onSkip
            // or onSelect do not reach holders that already exist.
            0 -> return GamePickerHeaderHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.header_game_picker, viewGroup, false)).also { holder ->
                holder.onSkip = onSkip
            }
            else -> return GamePickerRowHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.row_game_picker, viewGroup, false)).also { holder ->
                holder.onSelect = onSelect
            }
        }
    }

    override fun onViewRecycled(holder: SimpleViewHolder<GamePickerManager.GamePickerItem>) {
        super.onViewRecycled(holder)
        (holder as? GamePickerRowHolder)?.onRecycle()
    }

    companion object
}
