/*
 * Shows pages of unit transactions in a RecyclerView, mixing in date headers, a closing sentence
 * and a loader row. addTransactions sorts each page newest first, appends it to the inherited
 * mItems list and notifies the inserted range. It uses getOldestTransaction to decide where date
 * headers go. getItemViewType maps each entry to a type, and onCreateViewHolder and
 * onBindViewHolder inflate and fill the matching holder. The small flag turns date headers off,
 * keeps at most two rows per page and picks the compact layouts.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.ledger.UnitTransaction
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.DateHolder
import com.brinetia.brinetia.recycler.viewHolder.interfaces.TransactionHolder
import com.brinetia.brinetia.recycler.viewHolder.ledger.FinalSentenceHolder
import com.brinetia.brinetia.recycler.viewHolder.ledger.UnitTransactionHolder
import kotlin.math.min

/**
 * Passes a theme attribute resource id to the base adapter.
 */
open class UnitLedgerAdapter(private val context: Context, private val small: Boolean) :
    PaginatedAdapter<UnitTransaction>(R.attr.colorBackgroundDark) {
    /**
     * Scans every item on each read; the final-sentence bind reads it twice.
     */
    private val hasGlUpTransaction: Boolean
        get() {
            return mItems.any{ it.type == "gl_up" }
        }

    /**
     * A header is needed only outside small mode, with a non-empty list, when the date differs
     * from that of the last non-header item with a positive fetch timestamp, and when the last
     * entry is not already a header. For example, if the list ends on a date A row, a date B row
     * gets a header first, and a second date B row matches the row just added, so it gets none.
     */
    private fun needsDateHeader(transaction: UnitTransaction): Boolean {
        return !small &&
                mItems.isNotEmpty() &&
                transaction.date != getOldestTransaction()?.date &&
                mItems[mItems.lastIndex] !is UnitTransaction.DateItem
    }

    open fun addTransactions(items: List<UnitTransaction>) {
        // An empty page marks the end of the list: it appends one final-sentence row, and each
        // further empty page appends another.
        if (items.isEmpty()) {
            mItems.add(UnitTransaction.FinalTransactionItem())
            notifyItemInserted(mItems.lastIndex)
            return
        }
        // This orders only the new page, newest first; rows already in the list keep their order.
        var transactions = items.sortedByDescending { it.timeStampForDisplay }
        if (small) {
            // min keeps this safe for a one-item page, which stays at one row.
            transactions = transactions.subList(0, min(2, transactions.size))
        }
        // The old size is where the notified range starts. For example, 5 rows plus 1 header and 3
        // transactions notifies position 5 with a count of 4.
        val itemCount = mItems.size
        // Without this seed, needsDateHeader would refuse a header, because the list would still
        // be empty.
        if (mItems.isEmpty() && !small) {
            // The first header uses the newest of the sorted transactions.
            mItems.add(UnitTransaction.DateItem(transactions[0].timeStampForDisplay))
        }
        transactions.forEach { transaction ->
            if (needsDateHeader(transaction)) {
                mItems.add(UnitTransaction.DateItem(transaction.timeStampForDisplay))
            }
            mItems.add(transaction)
        }
        notifyItemRangeInserted(itemCount, mItems.size - itemCount)
    }

    /**
     * Every position disappears, so the whole data set is reported as changed.
     */
    fun clearItems() {
        mItems.clear()
        notifyDataSetChanged()
    }

    // 0 = transaction, 1 = date header, 2 = final sentence, 3 = loader
    override fun getItemViewType(position: Int) = when {
        // Header and final rows are checked before isLoader. A position out of range gives null
        // and falls through to 0.
        mItems.getOrNull(position) is UnitTransaction.DateItem -> 1
        mItems.getOrNull(position) is UnitTransaction.FinalTransactionItem -> 2
        mItems.getOrNull(position)?.isLoader == true -> 3
        else -> 0
    }

    /**
     * Searches backward; it returns null when no row qualifies, such as in an empty list or one
     * holding only headers.
     */
    fun getOldestTransaction(): UnitTransaction? {
        return mItems.findLast { it !is UnitTransaction.DateItem && it.timeStampForFetch > 0 }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Binding is chosen by holder class, not by position type; a holder of any other class
        // gets no bind.
        if (viewHolder is LoaderHolder) {
            viewHolder.onBind()
        } else if (viewHolder is TransactionHolder) {
            // An out-of-range position passes null to the holder.
            viewHolder.onBind(mItems.getOrNull(position))
        } else if (viewHolder is FinalSentenceHolder) {
            // Picks one of four strings: the emoji forms on API 24 and above, and the "new" forms
            // when no gl_up transaction is present.
            viewHolder.onBind(
                context.getString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        if (!hasGlUpTransaction) R.string.last_ledger_message_new_emoji else R.string.last_ledger_message_emoji
                    else if (!hasGlUpTransaction) R.string.last_ledger_message_new else R.string.last_ledger_message
                )
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 3 goes to the inherited loader factory, and every other value, 0 included, builds a
        // transaction holder that is given the small flag.
        when (viewType) {
            1 -> {
                val holder = DateHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        if (small)
                            R.layout.item_date_with_underline_short
                        else
                            R.layout.item_date_with_underline,
                        viewGroup,
                        false
                    )
                )
                return holder
            }
            2 -> {
                val holder = FinalSentenceHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_sentence,
                        viewGroup,
                        false
                    )
                )
                return holder
            }
            3 -> {
                return onCreateLoader(viewGroup)
            }
            else -> {
                return UnitTransactionHolder(LayoutInflater.from(viewGroup.context).inflate(
                    if (small) R.layout.item_unit_ledger_small else R.layout.item_unit_ledger,
                    viewGroup,
                    false
                ), small)
            }
        }
    }

    companion object
}
