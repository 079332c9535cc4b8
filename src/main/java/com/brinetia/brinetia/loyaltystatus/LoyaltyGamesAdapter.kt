/*
 * Adapter for a loyalty games list that mixes header, small header and game entry rows. Items are
 * appended in batches with a range insert notification or cleared all at once with a full refresh.
 * Each item's class picks its view type, the view type picks the layout and holder, and binding
 * casts the item back to the type that holder expects.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter

class LoyaltyGamesAdapter(val context: Context): PaginatedAdapter<LoyaltyGamesItem>(R.attr.colorBackgroundDark) {

    companion object {
        const val HEADER_TYPE = 0
        const val GAME_TYPE = 1
        const val SMALL_HEADER_TYPE = 2
    }

    fun addItems(items: List<LoyaltyGamesItem>){
        // Records the old size so the insert notice covers only the new rows; for example, 5
        // existing rows plus 3 added notifies positions 5 to 7.
        val prevSize = mItems.size
        mItems.addAll(items)
        notifyItemRangeInserted(prevSize, mItems.size - prevSize)
    }

    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not one of the two header classes, including a position with no item,
        // is treated as a game entry.
        return when (mItems.getOrNull(position)) {
            is LoyaltyGamesHeaderItem -> HEADER_TYPE
            is LoyaltyGamesSmallHeaderItem -> SMALL_HEADER_TYPE
            else -> GAME_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loyalty_games_header, parent, false)
                LoyaltyGamesHeaderHolder(view)
            }
            SMALL_HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_recycler_header_title, parent, false)
                LoyaltyGamesSmallHeaderHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loyalty_games_entry, parent, false)
                LoyaltyGamesEntryHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the item at a position does not match its holder's type, the cast gives null and that
        // holder is left unbound.
        when (holder) {
            is LoyaltyGamesHeaderHolder -> {
                (mItems[position] as? LoyaltyGamesHeaderItem)?.let { holder.onBind(it) }
            }
            is LoyaltyGamesEntryHolder -> {
                (mItems[position] as? LoyaltyGamesEntryItem)?.let { holder.onBind(it) }
            }
            is LoyaltyGamesSmallHeaderHolder -> {
                (mItems[position] as? LoyaltyGamesSmallHeaderItem)?.let { holder.onBind(it) }
            }
        }
    }

}
