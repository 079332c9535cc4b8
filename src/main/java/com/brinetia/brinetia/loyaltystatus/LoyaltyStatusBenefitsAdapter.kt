/*
 * Shows a loyalty header row followed by benefit rows, backed by the `mItems` list inherited from
 * `PaginatedAdapter`. Callers fill the list with `addItems` or empty it with `clearItems`.
 * `getItemViewType` picks the header or benefit type for each item, `onCreateViewHolder` inflates
 * the matching layout, and `onBindViewHolder` casts the item back and binds it.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter

class LoyaltyStatusBenefitsAdapter(val context: Context) :
    PaginatedAdapter<LoyaltyBenefitItem>(R.attr.colorBackgroundDark) {

    companion object {
        const val HEADER_TYPE = 0
        const val BENEFIT_TYPE = 1
    }

    fun addItems(items: List<LoyaltyBenefitItem>) {
        val currentSize = mItems.size
        mItems.addAll(items)
        // The range starts at the old end and spans only the new items. For example, 3 existing
        // rows plus 2 added notifies an insert at position 3 with count 2.
        notifyItemRangeInserted(currentSize, mItems.size - currentSize)
    }

    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // `getOrNull` lets a position outside the list fall through to `BENEFIT_TYPE` instead of
        // throwing.
        return if (mItems.getOrNull(position) is LoyaltyHeaderItem) HEADER_TYPE else BENEFIT_TYPE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LoyaltyHeaderHolder -> (mItems[position] as? LoyaltyHeaderItem)?.let {
                viewHolder.onBind(it)
            }
            is LoyaltyBenefitHolder -> (mItems[position] as? LoyaltyBenefitListItem)?.let {
                viewHolder.onBind(it)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                LoyaltyHeaderHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.component_loyalty_status_header, viewGroup, false)
                )
            }
            else -> {
                LoyaltyBenefitHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_loyalty_benefit_entry, viewGroup, false)
                )
            }
        }
    }
}
