/*
 * Lists loyalty history rows: header rows, gem ledger rows, status rows, and loader rows
 * recognised by `isLoader`. `addLoyaltyHistoryItems` merges gem rows and monthly status rows,
 * which must be in the same month order, so that each month's status row sits just before that
 * month's first gem row. The `yearMonths` set persists across calls, so a month's status row is
 * added at most once across pages. `clearItems` resets that set together with the list. The view
 * type decides which layout `onCreateViewHolder` inflates and which cast `onBindViewHolder` uses.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAmountHolder
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAmountItem
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerItem
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder

class LoyaltyStatusHistoryAdapter(val context: Context) :
    PaginatedAdapter<GemsLedgerItem>(R.attr.colorBackgroundDark) {

    companion object {
        const val LOADER_TYPE = 0
        const val HEADER_TYPE = 1
        const val GEMS_TYPE = 2
        const val STATUS_TYPE = 3
    }

    // Year-months whose status entry has already been added
    private var yearMonths = HashSet<String>()

    fun addHeaderItem(item: LoyaltyHistoryHeaderItem) {
        mItems.add(item)
        notifyItemInserted(mItems.size - 1)
    }

    fun addLoyaltyHistoryItems(
        gemItems: List<GemsLedgerAmountItem>,
        statuses: List<LoyaltyHistoryStatusItem>
    ) {
        /**
         * This relies on gem items and statuses being in the same month order
         */
        val historyItems = mutableListOf<GemsLedgerItem>()
        // `i` walks `statuses` and advances only when a status month equals the current gem month.
        // For example, gems [A, A, B] and statuses [A, B] give [statusA, gemA, gemA, statusB,
        // gemB]. The second gem A is compared with status B, finds no match, and is added alone.
        var i = 0

        gemItems.forEach { gemItem ->
            if (i < statuses.size) {
                val statusItem = statuses[i]

                if (statusItem.yearMonth == gemItem.month) {
                    // A month already emitted on an earlier page is not repeated, but `i` still
                    // advances past its status so later months can still match.
                    if (!yearMonths.contains(statusItem.yearMonth)) {
                        historyItems.add(statusItem)
                        yearMonths.add(statusItem.yearMonth)
                    }
                    i++
                }
            }

            historyItems.add(gemItem)
        }

        // The merged batch is appended after the existing rows, and only that new range is
        // notified.
        val currentSize = mItems.size
        mItems.addAll(historyItems)
        notifyItemRangeInserted(currentSize, mItems.size - currentSize)
    }

    fun clearItems() {
        // Clearing `yearMonths` here lets status rows be emitted again when history is reloaded
        // after a clear.
        yearMonths.clear()
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        return when {
            // The loader check comes first, so a loader item gets `LOADER_TYPE` whatever its
            // class.
            item?.isLoader == true -> LOADER_TYPE
            item is LoyaltyHistoryHeaderItem -> HEADER_TYPE
            // Anything else, including a `null` item for an out-of-range position, maps to
            // `STATUS_TYPE`.
            item is GemsLedgerAmountItem -> GEMS_TYPE
            else -> STATUS_TYPE
        }
    }

    fun getOldestGemsLedgerAmountItem(): GemsLedgerAmountItem? {
        // Scans the whole list and returns the `GemsLedgerAmountItem` that comes last in list
        // order, or `null` if there is none.
        return mItems.filterIsInstance<GemsLedgerAmountItem>().lastOrNull()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LoaderHolder -> viewHolder.onBind()
            is LoyaltyHistoryHeaderHolder -> (mItems[position] as? LoyaltyHistoryHeaderItem)?.let {
                viewHolder.onBind(it)
            }
            is GemsLedgerAmountHolder -> (mItems[position] as? GemsLedgerAmountItem)?.let {
                viewHolder.onBind(it)
            }
            is LoyaltyHistoryStatusHolder -> (mItems[position] as? LoyaltyHistoryStatusItem)?.let {
                viewHolder.onBind(it)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Loader rows use the view holder created by `PaginatedAdapter`'s `onCreateLoader`.
            LOADER_TYPE -> onCreateLoader(viewGroup)
            HEADER_TYPE -> {
                // History headers reuse the same header layout that `LoyaltyStatusHeaderComponent`
                // inflates.
                LoyaltyHistoryHeaderHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.component_loyalty_status_header, viewGroup, false)
                )
            }
            GEMS_TYPE -> {
                GemsLedgerAmountHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_gems_ledger, viewGroup, false)
                )
            }
            else -> {
                LoyaltyHistoryStatusHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_loyalty_history_status_entry, viewGroup, false)
                )
            }
        }
    }
}
