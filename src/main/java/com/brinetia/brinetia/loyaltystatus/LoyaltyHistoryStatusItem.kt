/*
 * Parses one month of loyalty history from JSON, keeping the raw level and a year-month string
 * split on a dash. The display date is the last day of that month in the default locale, and the
 * level becomes display text through LoyaltyStatus.parseStatusLevel.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerItem
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LoyaltyHistoryStatusItem(data: JSONObject) : GemsLedgerItem(3) {
    val statusLevel = JSONParser.parseJSONString(data, "level")
    val yearMonth: String = JSONParser.parseJSONString(data, "month")

    companion object {
        const val DEFAULT_YEAR = 2020
        const val DEFAULT_MONTH = 0
        const val DELIMITER = "-"
    }

    /**
     * Returns a zero-based month, so "2021-03" gives 2. A value with no dash gives 0. "2021-00"
     * also gives 0 after clamping, and so does a non-numeric month part, which falls back to 0
     * before the subtraction.
     */
    private fun getMonth(): Int {
        val date = yearMonth.split(DELIMITER)
        if (date.size < 2) return DEFAULT_MONTH
        // Calendar months are zero-based
        return ((date[1].toIntOrNull() ?: DEFAULT_MONTH) - 1).coerceAtLeast(0)
    }

    /**
     * Falls back to 2020 when there is no dash or the year part is not a number.
     */
    private fun getYear(): Int {
        val date = yearMonth.split(DELIMITER)
        if (date.size < 2) return DEFAULT_YEAR
        return date[0].toIntOrNull() ?: DEFAULT_YEAR
    }

    val dateForDisplay: String
        get() {
            val cal = Calendar.getInstance()
            // Start from the first day so a shorter month does not roll over
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.MONTH, getMonth())
            cal.set(Calendar.YEAR, getYear())
            // The maximum is read after the year and month are set, so "2020-02" yields the 29th
            // and "2021-02" the 28th, shown as "Feb 29, 2020" in an English locale.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))

            val date: Date = cal.getTime()
            val df: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return df.format(date)
        }

    fun getStatusLevelForDisplay(context: Context): String {
        return LoyaltyStatus.parseStatusLevel(context, statusLevel)
    }
}
