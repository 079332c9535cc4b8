/*
 * Spending badge whose float progress and goal come from local-currency fields, falling back to
 * the "spend" values in the status and goal objects. Its analytics bundle is extended with the
 * progress value. For VIP badges, matched by bgid, the first $-prefixed word in the description is
 * replaced by the goal formatted as currency in the device's default locale.
 */
package com.brinetia.brinetia.model.models.badge

import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import java.text.NumberFormat
import org.json.JSONObject

class InAppEventBadge(jsonBadge: JSONObject?) : Badge(jsonBadge) {
    var progressFloat: Float
    var goalFloat: Float
    var unitOfMeasurement: String

    //region bundle
    override val analyticsBundle: Bundle
        get() {
            val b = super.analyticsBundle
            b.putFloat("REV", progressFloat)
            return b
        }

    /**
     * Both getters truncate the float values toward zero, so 12.75 becomes 12.
     */
    override fun getGoal(): Int {
        return goalFloat.toInt()
    }

    override fun getProgress(): Int {
        return progressFloat.toInt()
    }
    //endregion

    override val percentageComplete: Float
        get() = progressFloat / goalFloat

    //region VIP
    val isVIPBadge: Boolean
        get() = vipBgids.contains(bgid)

    /**
     * Example: "Spend $5 today" with goalFloat 5.0 finds "$5" and, in a US locale, returns "Spend
     * $5.00 today". Text with no $-prefixed word comes back unchanged.
     */
    fun localizeCurrencyDescription(isFull: Boolean): String {
        var iae = if (isFull) fullDescription else shortDescription
        //search through iae for a currency
        val iaeArray = iae.split("\\s".toRegex()).toTypedArray()
        var currencyString = ""
        var word = ""
        for (aIaeArray in iaeArray) {
            //remove any false hits
            word = aIaeArray
            // A word that is just "$" leaves currencyString empty, so the text is returned as is.
            if (word.isNotEmpty() && word[0] == '$') {
                currencyString = word.substring(1)
                break
            }
        }
        if (currencyString == "") {
            return iae
        }
        //use User's local format for currency
        val defaultCurrencyFormatNumber =
            NumberFormat.getCurrencyInstance().format(goalFloat.toDouble())
        // Replaces every occurrence of the matched word, matching case exactly.
        iae = iae.replace(word, defaultCurrencyFormatNumber, false)
        return iae
    }

    //endregion
    companion object {
        // IAE VIP BGIDS
        private val vipBgids = arrayOf("b004", "s004", "g004", "p004")
    }

    init {
        if (JSONParser.parseJSONString(jsonBadge, "localStatus") == ""
            || JSONParser.parseJSONString(jsonBadge, "localGoal") == ""
        ) {
            // No local currency values: fall back to the "spend" progress and goal values
            val analyticsBundle = this.analyticsBundle
            // REV is logged as 0 here because progressFloat is not assigned until after this
            // event.
            Analytics.logEvent(
                "IAE_BADGE_CURRENCY_CONVERSION_FAIL",
                analyticsBundle
            )
            progressFloat = JSONParser.parseJSONString(progressStatus, "spend").toFloat()
            goalFloat = JSONParser.parseJSONString(progressGoal, "spend").toFloat()
        } else {
            progressFloat =
                JSONParser.parseJSONString(jsonBadge, "localStatus").toFloat()
            goalFloat = JSONParser.parseJSONString(jsonBadge, "localGoal").toFloat()
        }
        unitOfMeasurement = JSONParser.parseJSONString(jsonBadge, "currencyCode")
    }
}
