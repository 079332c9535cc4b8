/*
 * Backs a paginated RecyclerView list of GXP history rows by mapping each item in the inherited
 * mItems list to one of four view types: loader, header, amount or empty. getItemViewType picks
 * the type from the item at a position. onCreateViewHolder inflates a holder for that type, and
 * onBindViewHolder binds it by checking the holder's class and casting the item.
 * addGxpHistoryItems appends items and reports only the new range, while clearItems resets the
 * whole list.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder

open class GxpHistoryRecyclerAdapter(context: Context) :
    PaginatedAdapter<GxpHistoryItem>(R.attr.colorBackgroundDark) {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder, so each must
     * stay distinct.
     */
    companion object {
        const val LOADER_TYPE = 0
        const val HEADER_TYPE = 1
        const val AMOUNT_TYPE = 2
        const val EMPTY_TYPE = 3
    }

    fun addGxpHistoryItem(item: GxpHistoryItem) = addGxpHistoryItems(
        listOf(item)
    )

    fun addGxpHistoryItems(items: List<GxpHistoryItem>) {
        // Taking the count before appending makes the inserted range start at the old end: with 5
        // items, adding 3 notifies start 5 with count 3.
        val currentCount = mItems.count()
        mItems.addAll(items)
        notifyItemRangeInserted(currentCount, mItems.count() - currentCount)
    }

    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull gives null for a position outside the list, which falls through to EMPTY_TYPE.
        // The loader check runs first, so an item with isLoader true is never treated as a header
        // or amount.
        val item = mItems.getOrNull(position)

        return when {
            (item?.isLoader == true) -> LOADER_TYPE
            (item is GxpHistoryHeaderItem) -> HEADER_TYPE
            (item is GxpHistoryAmountItem) -> AMOUNT_TYPE
            else -> EMPTY_TYPE
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LoaderHolder -> viewHolder.onBind()
            is GxpHistoryHeaderHolder -> {
                // The safe cast skips binding when the item at this position is not the type this
                // holder expects.
                val libItem = mItems[position] as? GxpHistoryHeaderItem
                libItem?.let { viewHolder.onBind(it) }
            }
            is GxpHistoryAmountHolder -> {
                val libItem = mItems[position] as? GxpHistoryAmountItem
                libItem?.let { viewHolder.onBind(it) }
            }
            is GxpHistoryEmptyHolder -> viewHolder.onBind()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_TYPE -> onCreateLoader(viewGroup)
            HEADER_TYPE -> GxpHistoryHeaderHolder(
                LayoutInflater
                    .from(viewGroup.context)
                    .inflate(
                        R.layout.item_gxp_history_header,
                        viewGroup,
                        false
                    )
            )
            AMOUNT_TYPE -> GxpHistoryAmountHolder(
                LayoutInflater
                    .from(viewGroup.context)
                    .inflate(
                        R.layout.item_gxp_history_entry,
                        viewGroup,
                        false
                    )
            )
            else -> GxpHistoryEmptyHolder(
                LayoutInflater
                    .from(viewGroup.context)
                    .inflate(
                        R.layout.item_gxp_history_entry,
                        viewGroup,
                        false
                    )
            )
        }
    }

}
