/*
 * Parses one gem purchase entry from a JSON object and formats it for display. All fields are read
 * once at construction, while each getter formats amount, gems or date anew on every access using
 * the device's default locale. The item passes type code 0 to GemsLedgerItem.
 */
package com.brinetia.brinetia.ledger

import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONObject
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class GemsLedgerAmountItem(data: JSONObject) : GemsLedgerItem(0) {
    /**
     * The date getters pass this to Date, so it is treated as milliseconds since the epoch.
     */
    val ts = JSONParser.parseJSONLong(data, "ts", 0)
    private val amountSpent: Double = JSONParser.parseJSONDouble(data, "amount")
    private val currency: String = JSONParser.parseJSONString(data, "currency")
    val gems: Int = JSONParser.parseJSONInteger(data, "gems")
    val bonusGems = JSONParser.parseJSONInteger(data, "bonus_gems")
    val tier: String = JSONParser.parseJSONString(data, "tier")
    val gameTitle: String = JSONParser.parseJSONString(data, "game_name")
    val imageUrl: String = JSONParser.parseJSONString(data, "imgUrl")

    val amountSpentString: String
        get() {
            // A zero amount yields an empty string rather than a formatted zero price.
            if (amountSpent == 0.0) return ""
            // Formats with the entry's currency symbol (the device locale's if the code is unknown),
            // then appends the currency code, e.g. 4.99 and "USD" gives "$4.99 USD" in a US locale.
            val format = NumberFormat.getCurrencyInstance()
            runCatching { format.currency = Currency.getInstance(currency) }
            return format.format(amountSpent) + " " + currency
        }

    /**
     * Bonus gems are included in the total, e.g. gems 120 and bonus_gems 20 give 100 base gems.
     */
    val baseGems: Int
        get() = gems - bonusGems

    val dateForDisplay: String
        get() = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(ts))
    
    val shortDateForDisplay: String
        get() = SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(ts))

    /**
     * The month is zero-padded, so these strings sort by time when compared as text.
     */
    val month: String
        get() = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(ts))
}
