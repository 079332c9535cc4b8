/*
 * Shows a paginated gems ledger, with date header rows between amount rows and a final sentence
 * row once an empty page arrives. Each page enters through addItems, which lets the companion's
 * addItemsForLedger extend the list and then announces the inserted range. The short flag keeps
 * only the two newest entries of each page, drops date headers and switches to compact layouts.
 * getItemViewType picks the row type that onCreateViewHolder builds, and onBindViewHolder casts
 * the item at each position to that holder's type.
 */
package com.brinetia.brinetia.ledger

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.chattiles.DateHolder
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import kotlin.math.min

class GemsLedgerAdapter(private val context: Context, private val short: Boolean) : PaginatedAdapter<GemsLedgerItem>(R.attr.colorBackgroundDark) {

    // The base adapter's item list, under the name this adapter uses
    private val itemList: MutableList<GemsLedgerItem> get() = mItems

    companion object {

        /**
         * AMOUNT, DATE and FINAL are matched against each item's type; LOADER is picked from
         * isLoader instead.
         */
        const val AMOUNT_TYPE = 0
        const val DATE_TYPE = 1
        const val FINAL_TYPE = 2
        const val LOADER_TYPE = 3

        private fun getOldestEntry(itemsInRecycler: List<GemsLedgerItem>): GemsLedgerAmountItem? {
            // Scans from the end, so the result is the last amount entry in list order with a
            // positive timestamp, or null if there is none.
            for (i in itemsInRecycler.indices.reversed()) {
                val item = itemsInRecycler[i]
                if (item is GemsLedgerAmountItem && item.ts > 0) {
                    return item
                }
            }
            return null
        }

        /**
         * Never adds a header in short mode or on an empty list. Otherwise it adds one when the
         * item's display date differs from the last amount entry's and the list doesn't already
         * end with a header. Example: the list ends with a day-A entry and the item is from day B,
         * so a header is added; the next day-B item then matches and gets none.
         */
        private fun shouldAddDay(itemsInRecycler: List<GemsLedgerItem>, item: GemsLedgerAmountItem, short: Boolean): Boolean {
            return if (short) {
                false

            } else {

                if (itemsInRecycler.isNotEmpty()) {

                    item.dateForDisplay != getOldestEntry(itemsInRecycler)?.dateForDisplay && itemsInRecycler[itemsInRecycler.lastIndex] !is GemsLedgerDateItem

                } else {
                    false
                }
            }
        }

        /**
         * Appends one page and returns whether entries were added. An empty page marks the end:
         * the final sentence item is appended and false returned. Otherwise entries are sorted
         * newest first and, in full mode, an empty list first gets a header for the newest entry.
         */
        fun addItemsForLedger(itemsInRecycler: MutableList<GemsLedgerItem>, itemsToAdd: List<GemsLedgerAmountItem>, short: Boolean): Boolean {

            return if (itemsToAdd.isEmpty()) {
                itemsInRecycler.add(GemsLedgerFinalItem())
                false

            } else {
                val newItemsSorted = itemsToAdd.sortedByDescending { it.ts }

                val newItemsFinal = if (short) {
                    // min handles short pages, so a one-entry page yields one entry and a
                    // five-entry page yields two.
                    newItemsSorted.subList(0, min(2, newItemsSorted.size))
                } else {
                    newItemsSorted
                }

                if (itemsInRecycler.isEmpty() && !short) {
                    // Index 0 exists here because this branch runs only for a non-empty page.
                    itemsInRecycler.add(GemsLedgerDateItem(newItemsFinal[0].ts))
                }

                newItemsFinal.forEach { item ->
                    if (shouldAddDay(itemsInRecycler, item, short)) {
                        itemsInRecycler.add(GemsLedgerDateItem(item.ts))
                    }
                    itemsInRecycler.add(item)
                }
                true
            }
        }
    }

    fun addItems(items: List<GemsLedgerItem>) {

        val originalItemCount = itemList.size
        // Items that aren't amount entries are dropped first, so a page holding only such items
        // counts as empty and ends the list.
        if(!addItemsForLedger(itemList, items.filterIsInstance<GemsLedgerAmountItem>(), short)) {

            // Only the final sentence item was added
            notifyItemInserted(itemList.lastIndex)

        } else {
            // The count comes from the size change, so added headers are included: 10 rows before
            // plus one header and three entries gives a range starting at 10 with count 4.
            val newItemCount = itemList.size - originalItemCount
            notifyItemRangeInserted(originalItemCount, newItemCount)
        }
    }

    fun clearItems() {

        itemList.clear()
        // Every position is invalid after clearing, so a full refresh is announced.
        notifyDataSetChanged()

    }

    fun getOldestGemsAmountItem(): GemsLedgerAmountItem? {

        return getOldestEntry(itemList)

    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position fall back to the final row type instead of
        // throwing.
        val item = itemList.getOrNull(position)
        return when {
            item?.isLoader() == true -> LOADER_TYPE
            else -> item?.type ?: FINAL_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoaderHolder -> holder.onBind()
            is GemsLedgerAmountHolder -> {
                // The safe cast skips binding when the item at this position isn't an amount
                // entry.
                val item = itemList[position] as? GemsLedgerAmountItem
                item?.let {
                    holder.onBind(item)
                }
            }
            is FinalSentenceHolder -> {
                // The final row always shows the same string resource, passed through EmojiCompat.
                holder.onBind(EmojiCompat.get().process(context.getString(R.string.last_ledger_message_emoji))!!)
            }
            is DateHolder -> {
                val item = itemList[position] as? GemsLedgerDateItem
                item?.let {
                    holder.onBind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATE_TYPE -> {
                val v = LayoutInflater.from(context).inflate(if (short) R.layout.item_date_with_underline_short else R.layout.item_date_with_underline, viewGroup, false)
                DateHolder(v)
            }
            AMOUNT_TYPE -> {
                val v = LayoutInflater.from(context).inflate(if (short) R.layout.item_gems_ledger_small else R.layout.item_gems_ledger, viewGroup, false)
                GemsLedgerAmountHolder(v, short)
            }
            FINAL_TYPE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_sentence, viewGroup, false)
                FinalSentenceHolder(v)
            }
            LOADER_TYPE -> {
                onCreateLoader(viewGroup)
            }
            else -> {
                // Unknown view types get an amount row, built the same way as AMOUNT_TYPE.
                val v = LayoutInflater.from(context).inflate(if (short) R.layout.item_gems_ledger_small else R.layout.item_gems_ledger, viewGroup, false)
                GemsLedgerAmountHolder(v, short)
            }
        }
    }
}
