/*
 * Builds a gems ledger list of dated amount rows, closed by a final sentence row once a page comes
 * back empty. addItems keeps only the amount items and hands them to addItemsForLedger, which
 * sorts them newest first, inserts date headers where the displayed date changes and appends them
 * to mItems. The adapter then reports the inserted range. The small flag trims each page to two
 * entries, drops date headers and picks shorter layouts. getOldestGemsAmountItem exposes the last
 * amount row in list order that has a positive timestamp.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.DateHolder
import com.brinetia.brinetia.recycler.viewHolder.ledger.FinalSentenceHolder
import com.brinetia.brinetia.util.strings.EmojiCompatWrapper
import kotlin.math.min

class GemsLedgerAdapter(
    private val context: Context,
    private val small: Boolean
) : PaginatedAdapter<GemsLedgerItem>(R.attr.colorBackgroundDark) {

    companion object {
        const val AMOUNT_TYPE = 0
        const val DATE_TYPE = 1
        const val FINAL_TYPE = 2
        const val LOADER_TYPE = 3

        /**
         * Returns false only for an empty page, after appending a GemsLedgerFinalItem; otherwise
         * returns true.
         */
        fun addItemsForLedger(
            itemsInRecycler: MutableList<GemsLedgerItem>,
            itemsToAdd: List<GemsLedgerAmountItem>,
            small: Boolean
        ): Boolean {
            if (itemsToAdd.isEmpty()) {
                itemsInRecycler.add(GemsLedgerFinalItem())
                return false
            }
            val items = itemsToAdd.sortedByDescending { it.ts }
            val finalItems = when (small) {
                // In small mode only the two newest items are kept, so five fetched items leave
                // two; a page of fewer than two is kept as it is.
                true -> items.subList(0, min(2, items.size))
                false -> items
            }
            // Seeds the first header for the newest item. shouldAddDateHeader then skips that item
            // because the list already ends with a date item.
            if (itemsInRecycler.isEmpty() && !small) {
                itemsInRecycler.add(GemsLedgerDateItem(finalItems[0].ts))
            }
            finalItems.forEach { ledgerItem ->
                if (shouldAddDateHeader(itemsInRecycler, ledgerItem, small)) {
                    itemsInRecycler.add(GemsLedgerDateItem(ledgerItem.ts))
                }
                itemsInRecycler.add(ledgerItem)
            }
            return true
        }

        /**
         * Walks the list from its end, so it returns the amount item with a positive timestamp
         * that was appended last, which with newest-first pages is the oldest one shown.
         */
        private fun findLatestPositiveAmountItem(
            allItems: List<GemsLedgerItem>
        ): GemsLedgerAmountItem? {
            val lastItems = allItems.asReversed()
            val mostRecent = lastItems.firstOrNull {
                it is GemsLedgerAmountItem && it.ts > 0
            }
            return (mostRecent as? GemsLedgerAmountItem)
        }

        private fun shouldAddDateHeader(
            itemsInRecycler: MutableList<GemsLedgerItem>,
            item: GemsLedgerAmountItem,
            small: Boolean
        ): Boolean {
            if (small || itemsInRecycler.isEmpty()) return false
            val currentDate = item.dateForDisplay
            val latestDate = findLatestPositiveAmountItem(itemsInRecycler)
                ?.dateForDisplay
            // A header is added when the item's displayed date differs from that of the last
            // listed amount item (null when none is listed), unless a date header already ends the
            // list.
            return currentDate != latestDate && itemsInRecycler.last() !is GemsLedgerDateItem
        }
    }

    fun addItems(items: List<GemsLedgerItem>) {
        val currentSize = mItems.size
        // Items that are not amount items, such as headers, are dropped before the ledger is
        // built.
        val amountItems = items.filterIsInstance<GemsLedgerAmountItem>()
        val addedItems = addItemsForLedger(mItems, amountItems, small)
        if (addedItems) {
            notifyItemRangeInserted(
                currentSize,
                mItems.size - currentSize
            )
        } else {
            // Means that ledger is finished.
            notifyItemInserted(mItems.lastIndex)
        }
    }

    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        return when {
            // A position past the end of the list maps to the final sentence type.
            item == null -> FINAL_TYPE
            item.isLoader -> LOADER_TYPE
            else -> item.type
        }
    }

    fun getOldestGemsAmountItem(): GemsLedgerAmountItem? {
        return findLatestPositiveAmountItem(mItems)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LoaderHolder -> {
                viewHolder.onBind()
            }
            is GemsLedgerAmountHolder -> {
                val item = mItems[position] as? GemsLedgerAmountItem
                item?.also {
                    viewHolder.onBind(it)
                }
            }
            is FinalSentenceHolder -> {
                // The final row's text comes from a string resource, not from the item.
                val text = context.getString(R.string.last_ledger_message_emoji)
                val emojiText = EmojiCompatWrapper.addEmojiSafe(text)
                viewHolder.onBind(emojiText)
            }
            is DateHolder -> {
                val item = mItems[position] as? GemsLedgerDateItem
                item?.also {
                    viewHolder.onBind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATE_TYPE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    if (small) R.layout.item_date_with_underline_short else R.layout.item_date_with_underline, viewGroup, false
                )
                DateHolder(view)
            }
            FINAL_TYPE -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_sentence, viewGroup, false
                )
                FinalSentenceHolder(view)
            }
            LOADER_TYPE -> onCreateLoader(viewGroup)
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    if (small) R.layout.item_gems_ledger_small else R.layout.item_gems_ledger, viewGroup, false
                )
                GemsLedgerAmountHolder(view, small)
            }
        }
    }
}
