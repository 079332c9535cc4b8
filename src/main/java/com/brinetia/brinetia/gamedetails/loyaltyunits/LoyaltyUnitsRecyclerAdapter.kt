/*
 * Feeds a paginated RecyclerView list of loyalty-unit rows of four kinds: loader, header, amount
 * and empty. Items are added to the end of mItems in batches. Each batch reports only its own
 * inserted range, while clearing resets the whole list. getItemViewType picks a row kind from each
 * item. onCreateViewHolder maps that kind to a holder and layout, and onBindViewHolder casts the
 * item back to the matching class before binding.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder

open class LoyaltyUnitsRecyclerAdapter(context : Context) : PaginatedAdapter<LoyaltyUnitsItem>(R.attr.colorBackgroundDark) {
    fun addLoyaltyUnitsItem(item: LoyaltyUnitsItem) {
        addLoyaltyUnitsItems(listOf(item))
    }

    /**
     * The old size is the insert start. For example, with 2 items already present, adding 3 gives
     * notifyItemRangeInserted(2, 3). An empty list gives a count of 0.
     */
    fun addLoyaltyUnitsItems(items: List<LoyaltyUnitsItem>) {
        val itemCount = mItems.size
        mItems.addAll(items)
        notifyItemRangeInserted(itemCount, mItems.size - itemCount)
    }

    /**
     * A full data-set change is sent, so every visible row is rebound.
     */
    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    /**
     * The loader flag is checked before the item's class, so a loader item always gets
     * LOADER_TYPE. A position outside the list gives null, which falls through to EMPTY_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        return when {
            item?.isLoader == true -> LOADER_TYPE
            item is LoyaltyUnitsHeaderItem -> HEADER_TYPE
            item is LoyaltyUnitsAmountItem -> AMOUNT_TYPE
            else -> EMPTY_TYPE
        }
    }

    /**
     * Scans from the end of the list and returns the last amount item, or null when the list has
     * none.
     */
    fun getOldestLoyaltyUnitsAmountItem(): LoyaltyUnitsAmountItem? {
        return mItems.lastOrNull { it is LoyaltyUnitsAmountItem } as? LoyaltyUnitsAmountItem
    }

    /**
     * The safe casts make a mismatch between the holder and the item at this position skip binding
     * instead of throwing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder) {
            is LoaderHolder -> viewHolder.onBind()
            is LoyaltyUnitsHeaderHolder -> (mItems[position] as? LoyaltyUnitsHeaderItem)?.let {
                viewHolder.onBind(
                    it
                )
            }
            is LoyaltyUnitsAmountHolder -> (mItems[position] as? LoyaltyUnitsAmountItem)?.let {
                viewHolder.onBind(
                    it
                )
            }
            is LoyaltyUnitsEmptyHolder -> (mItems[position] as? LoyaltyUnitsEmptyItem)?.let {
                viewHolder.onBind(
                    it
                )
            }
        }
    }

    /**
     * Any view type not listed here, EMPTY_TYPE included, gets the empty holder. That holder
     * reuses the amount row's entry layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            LOADER_TYPE -> onCreateLoader(viewGroup)
            HEADER_TYPE -> LoyaltyUnitsHeaderHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_loyalty_units_header, viewGroup, false)
            )
            AMOUNT_TYPE -> LoyaltyUnitsAmountHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_loyalty_units_entry, viewGroup, false)
            )
            else -> LoyaltyUnitsEmptyHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_loyalty_units_entry, viewGroup, false)
            )
        }
    }

    companion object {
        const val EMPTY_TYPE = 3
        const val HEADER_TYPE = 1
        const val LOADER_TYPE = 0
        const val AMOUNT_TYPE = 2
    }
}
