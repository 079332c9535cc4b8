/*
 * Shows a date header row for chat messages, ledger items, transactions and purchases. Each bind
 * produces a date string, and getDateString replaces it with "today" or "yesterday" when it equals
 * the current or previous day in the same "MMMM d, yyyy" format under the default locale.
 */
package com.brinetia.brinetia.chat.chattiles

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.ledger.GemsLedgerDateItem
import com.brinetia.brinetia.ledger.TransactionHolder
import com.brinetia.brinetia.ledger.UnitTransaction
import com.brinetia.brinetia.purchase.Purchase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateHolder(view: View) : RecyclerView.ViewHolder(view),
    ChatHolder,
    TransactionHolder {

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
         */
        const val ONE_DAY = 24 * 60 * 60 * 1000L
    }

    private val dateView = view.findViewById<BrinetiaTextView>(R.id.date)

    /**
     * The match is exact string equality, so a date written in any other format or locale is shown
     * as it stands; a null date becomes an empty string.
     */
    private fun getDateString(date: String?): String = System.currentTimeMillis().run {
        val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        val todayDate = formatter.format(Date(this))
        val yesterdayDate = formatter.format(Date(this - ONE_DAY))
        when (date) {
            todayDate -> itemView.context.getString(R.string.today)
            yesterdayDate -> itemView.context.getString(R.string.yesterday)
            else -> date ?: ""
        }
    }

    override fun onBind(message: ChatMessage?) {
        dateView.text = getDateString(message?.date)
    }

    /**
     * Formats the item timestamp with the same pattern that getDateString compares against, so
     * that ledger dates can turn into "today" or "yesterday".
     */
    fun onBind(item: GemsLedgerDateItem) = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        .apply { dateView.text = getDateString(this.format(Date(item.ts))) }
        .run { dateView.setTextWeight(Typeface.BOLD) }

    override fun onBind(transaction: UnitTransaction?) {
        dateView.text = getDateString(transaction?.date)
    }

    fun onBind(item: Purchase) = dateView.run {
        // A timestamp of zero or less shows the unknown-date string, without looking at the
        // purchase's date.
        text = when {
            (item.ts <= 0) -> context.getString(R.string.purchase_date_unknown)
            else -> getDateString(item.date)
        }
        setTextWeight(Typeface.BOLD)
    }

}
