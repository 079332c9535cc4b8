/*
 * Builds a user's loyalty state from a server JSON response: the current and fallback level, gems
 * earned, gem thresholds per tier and the benefits listed under each tier. Derived values such as
 * gems still needed, the next tier, the unit multiplier and the end date of the status period are
 * recomputed on each read from that parsed state. Of the public properties, only totalGemsEarned
 * and nextMonth can be reassigned. Levels are the four lowercase strings in the companion, ordered
 * bronze to platinum.
 */
package com.brinetia.brinetia.model.models.loyalty

import android.content.Context
import android.os.Bundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.StringHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

class LoyaltyStatus(responseData: JSONObject?) {
    val currentStatus: String

    val fallbackStatus: String
    var nextMonth: Boolean
    /**
     * Gem thresholds keyed by level; init fills only silver, gold and platinum, so bronze reads as
     * 0 through getGemsRequired.
     */
    private val tierGems = HashMap<String, Int>()
    var totalGemsEarned: Int
    /**
     * Clamped at zero: with 500 to keep and 320 earned this is 180, with 600 earned it is 0.
     */
    val gemsRequiredUntilKeep: Int
        get() = (gemsRequiredToKeep - totalGemsEarned).coerceAtLeast(0)
    val gemsUntilNextTier: Int
        get() = (gemsRequiredForNextTier - totalGemsEarned).coerceAtLeast(0)

    val gemsRequiredToKeep: Int
        get() = getGemsRequired(currentStatus)
    /**
     * At platinum, findNextTier returns platinum itself, so this equals gemsRequiredToKeep at the
     * top tier.
     */
    val gemsRequiredForNextTier: Int
        get() = getGemsRequired(findNextTier())

    private fun findUnitMultiplier(): Double {
        // A status with no benefits entry, or no "unitmult" benefit, yields a neutral multiplier
        // of 1.0.
        val benefits = benefitsByStatus[currentStatus] ?: return 1.0
        return benefits.firstOrNull { it.kind == "unitmult" }?.multiplier ?: 1.0
    }

    fun getBonusUnitMultiplierWithX(context: Context): String {
        val x = context.getString(R.string.x_string)
        // Places the multiplier's Double text, such as "1.5", into the localized x_string pattern.
        return StringHelper.insertString(x, findUnitMultiplier().toString())
    }

    val contestBonusUnits: Int
        get() = benefitsByStatus[currentStatus]?.firstOrNull { it.kind == "contestbonus" }?.bonusUnits ?: 0

    fun getGemsRequired(level: String): Int {
        // Levels absent from the parsed tiers, including bronze, count as needing 0 gems.
        return tierGems.getOrElse(level) { 0 }
    }

    fun getCurrentStatusLocalized(context: Context): String {
        return parseStatusLevel(context, currentStatus)
    }

    fun getNextTierLocalized(context: Context): String {
        return parseStatusLevel(context, findNextTier())
    }

    val endOfLoyaltyStatus: String
        get() = if (nextMonth) getEndOfNextMonth() else getEndOfMonth()

    private fun formatEndOfMonth(calendar: Calendar, full: Boolean): String {
        val formatString = if (full) "MMMM d, yyyy" else "MMMM d"
        val currentLocale = Locale.getDefault()
        // Moves the date to the month's last day, 28 to 31 depending on the month and leap year.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val monthEndsDate = calendar.time

        // For Korean with the year shown, the locale's LONG date style replaces the fixed
        // month-day-year pattern.
        if (Translator.language == "ko" && full) {
            return SimpleDateFormat.getDateInstance(DateFormat.LONG, currentLocale).format(monthEndsDate)
        }
        return SimpleDateFormat(formatString, currentLocale).format(monthEndsDate)
    }
    fun getEndOfMonth(full: Boolean = false): String {
        val calendar = Calendar.getInstance()
        return formatEndOfMonth(calendar,full)
    }
    fun getEndOfNextMonth(full: Boolean = false): String {
        val calendar = Calendar.getInstance()
        // From January 31 the add lands on February's last day, and formatEndOfMonth then keeps
        // February's own maximum.
        calendar.add(Calendar.MONTH, 1)
        return formatEndOfMonth(calendar,full)
    }

    fun getBenefits(statusLevel: String): List<LoyaltyBenefit> {
        return benefitsByStatus[statusLevel] ?: emptyList()
    }

    val benefitsForCurrentStatus: List<LoyaltyBenefit>
        get() = getBenefits(currentStatus)

    private val benefitsByStatus = HashMap<String, List<LoyaltyBenefit>>()
    private fun findNextTier(): String {
        //get index of current status within static list
        val currentIndex = statusTiers.indexOfFirst { it == currentStatus }
        //just adding one to get next rung, then grabbing that status level
        val nextIndex = currentIndex + 1
        // An unknown currentStatus gives index -1 and so bronze; platinum gives index 4, clamped
        // back to 3, so platinum is its own next tier.
        val coercedNextIndex = nextIndex.coerceAtMost(statusTiers.size - 1)
        val nextRungStatus = statusTiers[coercedNextIndex]
        return nextRungStatus
    }

    private fun loadBenefits(loyaltyBenefits: JSONObject?) {
        // Clearing first means a repeated call replaces the tiers instead of merging them.
        benefitsByStatus.clear()
        // Tier keys come from the JSON itself, so levels outside the four constants are stored
        // too.
        val statusTiers = JSONParser.convertJSONArrayToStringArray(loyaltyBenefits?.names())
        //go through each status level
        for (statusLevel in statusTiers) {
            // If parsing yields null, the tier still gets an entry, with an empty benefit list.
            val tierObj = JSONParser.parseJSONObject(loyaltyBenefits, statusLevel) ?: JSONObject()
            val benefitTypes = JSONParser.convertJSONArrayToStringArray(tierObj.names())
            val benefits = mutableListOf<LoyaltyBenefit>()
            for (benefitType in benefitTypes) {
                val benefitData = JSONParser.parseJSONObject(tierObj, benefitType)
                val title = JSONParser.parseJSONString(benefitData, "title")
                val description = JSONParser.parseJSONString(benefitData, "desc")
                // "um" is used unless it reads 0.0; then "gm" is taken, so a benefit carrying only
                // "gm" still gets its multiplier.
                val unitMultiplier =
                    JSONParser.parseJSONDouble(benefitData, "um").takeIf { it != 0.0 }
                        ?: JSONParser.parseJSONDouble(benefitData, "gm")
                val emoji = JSONParser.parseJSONString(benefitData, "emoji")
                val bonusUnits = JSONParser.parseJSONInteger(benefitData, "bonus")
                // The JSON key of each benefit becomes its kind, which findUnitMultiplier and
                // contestBonusUnits match as "unitmult" and "contestbonus".
                val benefit = LoyaltyBenefit(
                    tier = statusLevel,
                    kind = benefitType,
                    title = title,
                    desc = description,
                    emoji = emoji,
                    multiplier = unitMultiplier,
                    bonusUnits = bonusUnits
                )
                benefits.add(benefit)
            }
            //save in map
            benefitsByStatus[statusLevel] = benefits
        }
    }

    //Bundle
    fun createBundle(): Bundle {
        // Packs the state under fixed keys; gemsUntilNextTier is stored as its value at call time.
        val bundle = Bundle()
        bundle.putString("CURRENT_STATUS", currentStatus)
        bundle.putInt("CURRENT_LOYALTY_GEMS", totalGemsEarned)
        bundle.putBoolean("ALSO_FOR_NEXT_MONTH", nextMonth)
        bundle.putInt("GEMS_UNTIL_NEXT_TIER", gemsUntilNextTier)
        return bundle
    }

    companion object {
        const val BRONZE = "bronze"
        const val SILVER = "silver"
        const val GOLD = "gold"
        const val PLATINUM = "platinum"

        /** The localized name of a status level, as the tabs show it. */
        fun getDisplayName(context: Context, status: String): String = parseStatusLevel(context, status)

        fun parseStatusLevel(context: Context, status: String): String {
            // Any unrecognized status shows the bronze name.
            val resId = when (status) {
                BRONZE -> LoyaltyStatusLevel.BRONZE.resId
                SILVER -> LoyaltyStatusLevel.SILVER.resId
                GOLD -> LoyaltyStatusLevel.GOLD.resId
                PLATINUM -> LoyaltyStatusLevel.PLATINUM.resId
                else -> LoyaltyStatusLevel.BRONZE.resId
            }

            return context.getString(resId)
        }

        /**
         * Ordered lowest to highest; findNextTier relies on this order.
         */
        private val statusTiers = listOf(BRONZE, SILVER, GOLD, PLATINUM)
        val STATUS_TIERS: List<String>
            get()= statusTiers
    }

    /**
     * Kotlin runs initializers in textual order, so tierGems and benefitsByStatus must stay
     * declared above this block to exist when it fills them.
     */
    init {
        val statusObj = JSONParser.parseJSONObject(responseData, "status")
        val loyaltyParams = JSONParser.parseJSONObject(responseData, "loyaltyStatusParams")
        val loyaltyBenefits = JSONParser.parseJSONObject(responseData, "loyaltyBenefits")

        this.nextMonth = JSONParser.parseJSONBoolean(responseData, "lsNextMonth")
        // Missing level fields default to bronze.
        this.currentStatus = JSONParser.parseJSONString(responseData, "lsLevel", BRONZE)
        this.fallbackStatus = JSONParser.parseJSONString(responseData, "lsFallbackLevel", BRONZE)
        // Gems are read from the nested "status" object, while the level and the next-month flag
        // sit at the top of the response.
        this.totalGemsEarned = JSONParser.parseJSONInteger(statusObj, "gems")

        //Parse gem tiers
        val tiers = JSONParser.parseJSONObject(loyaltyParams, "tiers")
        tierGems[SILVER] = JSONParser.parseJSONInteger(tiers, SILVER)
        tierGems[GOLD] = JSONParser.parseJSONInteger(tiers, GOLD)
        tierGems[PLATINUM] = JSONParser.parseJSONInteger(tiers, PLATINUM)

        //Parse benefits
        loadBenefits(loyaltyBenefits)
    }
}
