/*
 * Flattens GamePickerManager's games into one header item followed by rows of up to three games
 * per category, built once when the adapter is constructed. Categories are sorted by key, and each
 * row's category is compared with the item before it. That gives the row holder a flag that is
 * true only on the first row of a category. onSkip and onSelect are copied into holders when the
 * holders are created, so later changes reach only holders created afterwards.
 */
package com.brinetia.brinetia.gamepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamepicker.GamePickerManager.GamePickerHeader
import com.brinetia.brinetia.gamepicker.GamePickerManager.GamePickerItem
import com.brinetia.brinetia.gamepicker.GamePickerManager.GamePickerRow
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

@Suppress("UNCHECKED_CAST")
class GamePickerAdapter : RecyclerView.Adapter<SimpleViewHolder<GamePickerItem>>() {
    /**
     * Position 0 is always the header. Every later item is a GamePickerRow.
     */
    private val mItems: MutableList<GamePickerItem> = mutableListOf()
    var onSelect: (() -> Unit)? = null
    var onSkip: (() -> Unit)? = null

    companion object {
        private const val HEADER_TYPE = 0
        private const val GAME_ROW_TYPE = 1
    }

    init {
        GamePickerManager.minimumPick.let { picks ->
            mItems.add(GamePickerHeader(picks))
        }

        // (games.size + 2) / 3 rounds up. For example, 7 games give 3 rows, covering indices 0–2,
        // 3–5 and 6, and the last row holds one game and two nulls. An empty list gives 0 rows, so
        // games[0] is never read.
        GamePickerManager.gamesByCategory.let { items ->
            items.keys.toMutableList().apply { sort() }.forEach { key ->
                (items[key] ?: emptyList()).let { games ->
                    ((games.size + 2) / 3).let { totalRows ->
                        (0 until totalRows).forEach { currentRow ->
                            games[0].category.let { category ->
                                (currentRow * 3).let { currentIndex ->
                                    mItems.add(
                                        GamePickerRow(
                                            category,
                                            games.getOrNull(currentIndex),
                                            games.getOrNull(currentIndex + 1),
                                            games.getOrNull(currentIndex + 2)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * Every item that is not the header uses the row layout.
     */
    override fun getItemViewType(position: Int): Int = when (mItems[position]) {
        is GamePickerHeader -> HEADER_TYPE
        else -> GAME_ROW_TYPE
    }

    override fun onBindViewHolder(viewHolder: SimpleViewHolder<GamePickerItem>, position: Int) {
        (mItems[position] as? GamePickerRow).let { currentRow ->
            (mItems.getOrNull(position - 1) as? GamePickerRow).let { previousRow ->
                when (currentRow) {
                    // Only the header reaches this branch and goes through the generic onBind. A
                    // row's flag is true when the item before it is the header or a row of another
                    // category.
                    null -> viewHolder.onBind(mItems[position])
                    else -> (viewHolder as? GamePickerRowHolder).let { holder ->
                        holder?.onBind(
                            currentRow, currentRow.category != previousRow?.category
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): SimpleViewHolder<GamePickerItem> = viewGroup.let { parent -> when (viewType) {
        // The header holder gets onSkip and the row holders get onSelect, each copied at creation
        // time.
        HEADER_TYPE -> LayoutInflater.from(parent.context)
            .inflate(R.layout.header_game_picker, parent, false)
            .let { view -> GamePickerHeaderHolder(view).apply {
                onSkip = this@GamePickerAdapter.onSkip
            }}
            else -> GamePickerRowHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_game_picker, parent, false)
            ).apply {
                onSelect = this@GamePickerAdapter.onSelect
            }
        }
    }

    /**
     * Only row holders get recycle handling. Header holders are left as they are.
     */
    override fun onViewRecycled(holder: SimpleViewHolder<GamePickerItem>) {
        super.onViewRecycled(holder)
        (holder as? GamePickerRowHolder)?.onRecycle()
    }
}
