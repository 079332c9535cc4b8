/*
 * Builds the ledger's rows on top of the base paginated adapter's item list: transactions,
 * day-header DateItems, a closing final-sentence item and loader placeholders. addTransactions
 * sorts each incoming page newest first, adds headers where the day changes, and appends the final
 * sentence when a page is empty. getItemViewType classifies each item by its class or by isLoader,
 * and onCreateViewHolder and onBindViewHolder create and fill the matching holder. The short flag
 * picks compact layouts, keeps at most two transactions per page and adds no headers.
 */
package com.brinetia.brinetia.ledger

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.chattiles.DateHolder
import com.brinetia.brinetia.ledger.UnitTransaction.DateItem
import com.brinetia.brinetia.ledger.UnitTransaction.FinalTransactionItem
import com.brinetia.brinetia.pagination.LoaderHolder
import com.brinetia.brinetia.pagination.PaginatedAdapter
import kotlin.math.min

open class UnitLedgerAdapter(
        private val context: Context,
        private val short: Boolean
) : PaginatedAdapter<UnitTransaction>(R.attr.colorBackgroundDark) {

    // The base adapter's item list, under the name this adapter uses
    private val itemList: MutableList<UnitTransaction> get() = mItems

    /**
     * Pages are appended newest first, so the last non-header item with a positive fetch timestamp
     * is the oldest one loaded; the activity requests the next page from its timestamp.
     */
    val oldestTransaction: UnitTransaction?
        get() = itemList.lastOrNull { !(it is DateItem) && it.timeStampForFetch > 0 }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATE_TYPE -> {
                val v = LayoutInflater.from(context).inflate(if (short) R.layout.item_date_with_underline_short else R.layout.item_date_with_underline, viewGroup, false)
                DateHolder(v)
            }
            FINAL_TRANSACTION_TYPE -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_sentence, viewGroup, false)
                FinalSentenceHolder(v)
            }
            LOADER_TYPE -> onCreateLoader(viewGroup)
            else -> {
                val v = LayoutInflater.from(context).inflate(if (short) R.layout.item_unit_ledger_small else R.layout.item_unit_ledger, viewGroup, false)
                UnitTransactionHolder(v, short)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is LoaderHolder) {
            viewHolder.onBind()
        } else if (viewHolder is TransactionHolder) {
            // getOrNull hands the holder null when the position is outside the list.
            viewHolder.onBind(itemList.getOrNull(position))
        } else if (viewHolder is FinalSentenceHolder) {
            // The closing text depends on whether any loaded item has type "gl_up", with emoji
            // variants on API 24 and above.
            val sentenceId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!containsGameTransaction()) R.string.last_ledger_message_new_emoji else R.string.last_ledger_message_emoji
            } else {
                if (!containsGameTransaction()) R.string.last_ledger_message_new else R.string.last_ledger_message
            }
            viewHolder.onBind(context.getString(sentenceId))
        }
    }

    private fun containsGameTransaction(): Boolean {
        return itemList.any { it.type == "gl_up" }
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemList.getOrNull(position)
        return when {
            item is DateItem -> DATE_TYPE
            item is FinalTransactionItem -> FINAL_TRANSACTION_TYPE
            // Headers and the final item are matched first; a null item yields false here and
            // falls through to TRANSACTION_TYPE.
            item?.isLoader() ?: false -> LOADER_TYPE
            else -> TRANSACTION_TYPE
        }
    }

    fun clearItems() {
        itemList.clear()
        notifyDataSetChanged()
    }

    fun addTransactions(items: List<UnitTransaction>) {
        if (items.isEmpty()) {
            // An empty page, whether the first fetch or the end of paging, only appends the final
            // item.
            itemList.add(FinalTransactionItem())
            notifyItemInserted(itemList.lastIndex)
            return
        }

        // In short mode a page of 5 keeps its two newest transactions, and a page of 1 keeps that
        // one.
        val transactions = items.sortedByDescending { it.timeStampForDisplay }.let {
            if (short) it.subList(0, min(2, it.size)) else it
        }

        val originalSize = itemList.size

        // The first header of a full list takes its time from the newest transaction, after
        // sorting.
        if (itemList.isEmpty() && !short)
            itemList.add(DateItem(transactions[0].timeStampForDisplay))

        transactions.forEach{
            if (shouldAddDay(it)) itemList.add(DateItem(it.timeStampForDisplay))
            itemList.add(it)
        }

        notifyItemRangeInserted(originalSize, itemList.size - originalSize)
    }

    /**
     * A header goes in when the item's date differs from the last transaction added and the list
     * does not already end in a header. For example, after a transaction on day A, the next one on
     * day B gets a header first, and a further one on day B does not.
     */
    private fun shouldAddDay (item: UnitTransaction): Boolean {
        return if (short) false else {
            itemList.isNotEmpty() && item.date != oldestTransaction?.date && itemList[itemList.lastIndex] !is DateItem
        }
    }



    /**
     * View type ids returned by getItemViewType; any item that is not a header, final item or
     * loader uses TRANSACTION_TYPE.
     */
    companion object {

        private const val TRANSACTION_TYPE = 0
        private const val DATE_TYPE = 1
        private const val FINAL_TRANSACTION_TYPE = 2
        private const val LOADER_TYPE = 3
    }

}
