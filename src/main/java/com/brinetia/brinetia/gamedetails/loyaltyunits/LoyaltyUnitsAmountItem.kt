/*
 * Parses one loyalty units history entry from JSON, formats its date and spent amount for display,
 * and carries view type 2.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class LoyaltyUnitsAmountItem(data: JSONObject, val useGems: Boolean) : LoyaltyUnitsItem(
    2
) {
    val ts = JSONParser.parseJSONLong(data, "ts", 0)
    private val amountSpent = JSONParser.parseJSONDouble(data, "amount")
    private val currencyCode = JSONParser.parseJSONString(data, "currency")

    /**
     * useGems switches both counts between the gems/total_gems keys and the units/total_units
     * keys.
     */
    val earned = JSONParser.parseJSONInteger(data, if (useGems) "gems" else "units")
    val total = JSONParser.parseJSONInteger(data, if (useGems) "total_gems" else "total_units")
    val bonusGems = JSONParser.parseJSONInteger(data, "bonus_gems")
    val tier = JSONParser.parseJSONString(data, "tier")

    fun getAmountSpentString(): String {
        // Uses the default locale's currency layout with the entry's currency code, which
        // Currency.getInstance requires to be a valid ISO 4217 code.
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(this.currencyCode)

        return format.format(amountSpent)
    }

    fun getBaseEarned() = earned - bonusGems

    /**
     * ts is read as epoch milliseconds, and a missing ts defaults to 0.
     */
    fun getDateForDisplay() = SimpleDateFormat(
        "MMM dd, yyyy",
        Locale.getDefault()
    ).format(Date(ts))
}
