/*
 * Shows a date header for chat messages, unit transactions, purchases and gem-ledger items,
 * replacing today's or yesterday's date with localized words. Each onBind turns its item's date
 * into a string and routes it through getDateString. getDateString compares that string with today
 * and yesterday formatted as "MMMM d, yyyy" in the default locale.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.extension.daysInMillis
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.ledger.UnitTransaction
import com.brinetia.brinetia.model.models.purchase.Purchase
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerDateItem
import com.brinetia.brinetia.recycler.viewHolder.interfaces.TransactionHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateHolder(view: View) : RecyclerView.ViewHolder(view), ChatHolder, TransactionHolder {

    private val dateView: BrinetiaTextView = view.findViewById(R.id.date)

    private fun formatDate(date: String?): String = getDateString(itemView.context, date)

    override fun onBind(message: ChatMessage?) {
        dateView.text = formatDate(message?.date)
    }

    override fun onBind(transaction: UnitTransaction?) {
        dateView.text = formatDate(transaction?.date)
    }

    /**
     * A non-positive ts means the purchase time is unknown, so the unknown-date text is shown and
     * item.date is not used.
     */
    fun onBind(item: Purchase) {
        dateView.text =
            if (item.ts <= 0) {
                dateView.context.getString(R.string.purchase_date_unknown)
            } else {
                formatDate(item.date)
            }
        dateView.setTextWeight(1)
    }

    fun onBind(item: GemsLedgerDateItem) {
        // The timestamp is formatted with the same pattern getDateString compares against, so the
        // Today/Yesterday substitution can match.
        val format = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        dateView.text = formatDate(format.format(Date(item.ts)))
    }

    companion object {
        val ONE_DAY = 1.daysInMillis()
        /**
         * Matching is exact string equality, so the input must use the same pattern and default
         * locale to become Today or Yesterday. Yesterday is computed as now minus one day of
         * milliseconds. A null date yields an empty string, and any other string is returned
         * unchanged.
         */
        fun getDateString(context: Context, date: String?): String {
            val now = System.currentTimeMillis()
            val yesterday = now - ONE_DAY
            val f = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
            val today = f.format(Date(now))
            val yesterdayStr = f.format(Date(yesterday))
            return when (date) {
                today -> context.getString(R.string.today)
                yesterdayStr -> context.getString(R.string.yesterday)
                else -> date ?: ""
            }
        }
        /**
         * A null input is formatted as time 0, giving the epoch's date in the default time zone
         * rather than an empty string.
         */
        fun getDateStringFromMS(dateMS: Long?): String {
            val dateString: String
            val f = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
            dateString = f.format(Date(dateMS ?: 0))
            return dateString
        }
    }
}
