/*
 * Holds one GXP history entry parsed from a JSON object, tagged with type code 2. It builds its
 * display strings on demand from the stored values. The date stays a raw string and is reparsed
 * each time it is shown.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class GxpHistoryAmountItem(
    data: JSONObject
): GxpHistoryItem(2) {
    val date = JSONParser.parseJSONString(data, "date")
    val amount = JSONParser.parseJSONInteger(data, "gxp")

    fun getAmountString(context: Context): String {
        // The amount is formatted for the locale before it is placed into the amount template
        // resource.
        val formattedAmount = Translator.getFormattedNumber(amount.toLong())
        return StringHelper.insertString(
            context.getString(R.string.gxp_history_recycler_amount), formattedAmount
        )
    }

    fun getDateForDisplay(context: Context): String {
        val original = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val expected = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // Expects the stored date in yyyy-MM-dd form.
        val parsed = original.parse(date)
        val actual = expected.format(parsed)
        val today = expected.format(Date(System.currentTimeMillis()))
        // Comparing the formatted day strings, not timestamps, makes any entry on the current
        // calendar day read as today.
        if (actual == today)
            return context.getString(R.string.gxp_history_today)
        return actual
    }
}
