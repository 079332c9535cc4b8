/*
 * Turns one gems ledger JSON entry into a list item of type 0. It reads every field once, when the
 * item is built. The amount string, base gems and three date strings are worked out again from
 * those stored fields each time their getter runs, so no formatted text is cached.
 */
package com.brinetia.brinetia.recycler.adapter.ledger

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class GemsLedgerAmountItem(data: JSONObject) : GemsLedgerItem(0) {
    /**
     * The parser is given 0 as the fallback, so a missing timestamp makes the date getters format
     * the epoch, since Date reads the value as milliseconds.
     */
    val ts: Long = JSONParser.parseJSONLong(data, "ts", 0L)
    private val amountSpent = JSONParser.parseJSONDouble(data, "amount")
    private val currency = JSONParser.parseJSONString(data, "currency")
    val gems = JSONParser.parseJSONInteger(data, "gems")
    val bonusGems = JSONParser.parseJSONInteger(data, "bonus_gems")
    val tier: String = JSONParser.parseJSONString(data, "tier")
    val gameTitle: String = JSONParser.parseJSONString(data, "game_name")
    val imageUrl: String = JSONParser.parseJSONString(data, "imgUrl")
    val transactionType: String = JSONParser.parseJSONString(data, "type")
    val unitsEarned: Int = JSONParser.parseJSONInteger(data, "units_earned")

    /**
     * An amount of exactly zero gives an empty string. Otherwise the stored currency code is set
     * on the formatter passed in, which changes that formatter for the caller, and
     * Currency.getInstance throws for a code it does not recognize.
     */
    fun getAmountSpentString(format: NumberFormat = NumberFormat.getCurrencyInstance()): String {
        return if (amountSpent == 0.0) {
            ""
        } else {
            format.currency = Currency.getInstance(currency)
            format.format(amountSpent)
        }
    }

    /**
     * Takes the bonus away from the total; for example, 120 gems with 20 bonus gives 100.
     */
    val baseGems: Int
        get() = gems - bonusGems

    val dateForDisplay: String
        get() = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(ts))

    /**
     * Four-digit year, a dash, then a two-digit month, in the default time zone and locale; each
     * call builds a new formatter.
     */
    val month: String
        get() = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(ts))

    val shortDateForDisplay: String
        get() = SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(ts))

}
