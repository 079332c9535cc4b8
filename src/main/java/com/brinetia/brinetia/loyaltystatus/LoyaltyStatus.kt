/*
 * Turns a loyalty JSON response into one tier snapshot: the constructor reads the current tier,
 * gems earned, the gem threshold for each tier and each tier's benefit list, and every getter then
 * derives its value from that state. The order of STATUS_TIERS decides which tier counts as next,
 * and so what the gem-progress getters compare against. End dates come from the device calendar,
 * picking this month or next month by the nextMonth flag. createBundle packs the tier, gems, flag
 * and remaining gems into a Bundle.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

class LoyaltyStatus(responseData: JSONObject?) {
	private val currentStatus: String
	/**
	 * Keyed by the tier names found in the loyaltyBenefits object, so a tier missing there has no
	 * entry and its lookups give an empty list.
	 */
	private val benefitsMap = HashMap<String, MutableList<LoyaltyBenefit>>()
	/**
	 * Only silver, gold and platinum are stored, so bronze, or any other name, reads as 0 through
	 * getGemsRequired.
	 */
	private val gemsNeeded = HashMap<String, Int>()
	private var totalGemsEarned = 0
	private var nextMonth = false

	private val bonusUnitMultiplier: Double
		/**
		 * Uses the first "unitmult" benefit of the current tier, and 1.0 when the tier has no list
		 * or no such benefit.
		 */
		get () = benefitsMap[currentStatus]
				?.filter { it.kind == "unitmult" }
				?.getOrNull(0)
				?.multiplier
				?: 1.0

	private val nextTier: String
		get() {
			// An unknown status gives indexOf -1, so plus(1) lands on index 0, bronze.
			val nextTierIndex = STATUS_TIERS
					.indexOf(currentStatus)
					.plus(1)
			// Platinum is index 3, so 3 + 1 = 4 is capped at 3 and the next tier of platinum is
			// platinum itself.
			val safeNextTier = nextTierIndex.coerceAtMost(STATUS_TIERS.size - 1)
			return STATUS_TIERS[safeNextTier]
		}

	init {
		val statusMap = JSONParser.parseJSONObject(responseData, "status")
		val loyaltyParams = JSONParser.parseJSONObject(responseData, "loyaltyStatusParams")
		val benefitsObj = JSONParser.parseJSONObject(responseData, "loyaltyBenefits")

		this.nextMonth = JSONParser.parseJSONBoolean(responseData, "lsNextMonth")
		// BRONZE is passed as the fallback value for lsLevel.
		this.currentStatus = JSONParser.parseJSONString(responseData, "lsLevel", BRONZE)
		this.totalGemsEarned = JSONParser.parseJSONInteger(statusMap, "gems")
		val gemCounts = JSONParser.parseJSONObject(loyaltyParams, "tiers")
		this.gemsNeeded[SILVER] = JSONParser.parseJSONInteger(gemCounts, SILVER)
		this.gemsNeeded[GOLD] = JSONParser.parseJSONInteger(gemCounts, GOLD)
		this.gemsNeeded[PLATINUM] = JSONParser.parseJSONInteger(gemCounts, PLATINUM)
		// Runs last and only fills benefitsMap, so the order relative to the fields above does not
		// matter.
		this.parseBenefits(benefitsObj)
	}

	private fun parseBenefits(benefitsByTier: JSONObject?) {
		// Clearing first makes a repeat call replace the map rather than merge into it.
		benefitsMap.clear()
		val tiers = JSONParser.convertJSONArrayToStringArray(benefitsByTier?.names())

		for (tier in tiers) {
			val benefitsObject = JSONParser.parseJSONObject(benefitsByTier, tier)
			val benefits = JSONParser.convertJSONArrayToStringArray(benefitsObject.names())
			val benefitObjects = mutableListOf<LoyaltyBenefit>()

			for (benefit in benefits) {
				val parsedBenefit = JSONParser.parseJSONObject(benefitsObject, benefit)
				val title = JSONParser.parseJSONString(parsedBenefit, "title")
				val text = JSONParser.parseJSONString(parsedBenefit, "desc")
				val unitMultiplier = JSONParser.parseJSONDouble(parsedBenefit, "um")
				val gemMultiplier = JSONParser.parseJSONDouble(parsedBenefit, "gm")
				// "um" wins unless it is exactly 0.0; for example um 0 and gm 1.5 give 1.5, while
				// um 2 and gm 1.5 give 2.
				val actualMultiplier = if (unitMultiplier == 0.0) gemMultiplier else unitMultiplier
				val emoji = JSONParser.parseJSONString(parsedBenefit, "emoji")
				val bonusUnits = JSONParser.parseJSONInteger(parsedBenefit, "bonus")
				benefitObjects.add(
						LoyaltyBenefit(tier, benefit, title, text, emoji, actualMultiplier, bonusUnits)
				)
			}
			benefitsMap[tier] = benefitObjects
		}
	}

	fun getBenefits(statusLevel: String): List<LoyaltyBenefit> {
		return benefitsMap[statusLevel].orEmpty()
	}

	fun getBenefitsForCurrentStatus(): List<LoyaltyBenefit> {
		return getBenefits(currentStatus)
	}

    fun getBonusUnitMultiplierWithX(context: Context): String =
            StringHelper.insertString(
                    context.getString(R.string.x_string),
                    bonusUnitMultiplier.toString()
            )

	/**
	 * Returns the bonus of the first "contestbonus" benefit for the current tier, or 0 when there
	 * is none.
	 */
	fun getContestBonusUnits(): Int =
            benefitsMap[currentStatus]
                    ?.filter { it.kind == "contestbonus" }
                    ?.getOrNull(0)
				    ?.bonusUnits
                    ?: 0

    fun getCurrentStatusLocalized(context: Context): String =
            parseStatusLevel(context, currentStatus)
	
	fun getEndOfLoyaltyStatus(): String {
		return if (nextMonth) getEndOfNextMonth() else getEndOfMonth()
	}

	private fun getEndOfMonth(cal: Calendar, month: Int, full: Boolean): String {
		// Start from the first day so that changing the month cannot overflow into the following one
		cal.set(Calendar.DAY_OF_MONTH, 1)
		// A target month before the current one means the year has wrapped
		if (month < cal.get(Calendar.MONTH)) cal.add(Calendar.YEAR, 1)
		cal.set(Calendar.MONTH, month)
		// getActualMaximum follows the target month and year, so February gives 29 in a leap year
		// and 28 otherwise.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
		val nextMonth = cal.time
		// The full form adds the year, for example "March 31, 2025" against "March 31".
		val targetFormat = if (full) {
			SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
		} else {
			SimpleDateFormat("MMMM d", Locale.getDefault())
		}
		val endDateString = targetFormat.format(nextMonth)
		return endDateString
	}

	fun getEndOfMonth(full: Boolean = false) : String {
		val cal = Calendar.getInstance()
		// Passing the current month means the year check never fires, so this is the last day of
		// this month.
		return getEndOfMonth(cal, cal.get(Calendar.MONTH), full)
	}

	fun getEndOfNextMonth(full: Boolean = false): String {
		val cal = Calendar.getInstance()
		return getEndOfMonth(cal,
				(cal.get(Calendar.MONTH) + 1) % 12, full
		)
	}

    fun getGemsRequired(level: String): Int =
            gemsNeeded[level] ?: 0

	fun getGemsRequiredForNextTier(): Int =
            getGemsRequired(nextTier)

	fun getGemsRequiredToKeep(): Int =
            getGemsRequired(currentStatus)

	fun getGemsRequiredUntilKeep(): Int {
		// Capped at 0, so a threshold of 500 with 620 gems earned reports 0, not -120.
		return (getGemsRequiredToKeep() - totalGemsEarned)
				.coerceAtLeast(0)
	}

	fun getGemsUntilNextTier(): Int {
		return (getGemsRequiredForNextTier() - totalGemsEarned)
				.coerceAtLeast(0)
	}

	fun getNextTierLocalized(context: Context): String =
            parseStatusLevel(context, nextTier)

	fun setNextMonth(boolean: Boolean) {
		nextMonth = boolean
	}

	fun getNextMonth() : Boolean {
		return nextMonth
	}

	fun getCurrentStatus(): String {
		return currentStatus
	}

	fun setTotalGemsEarned(int: Int) {
		totalGemsEarned = int
	}

	fun getTotalGemsEarned() : Int {
		return totalGemsEarned
	}

	/**
	 * GEMS_UNTIL_NEXT_TIER is computed when the bundle is built, so it reflects totalGemsEarned at
	 * that moment, including any value set with setTotalGemsEarned.
	 */
	fun createBundle(): Bundle {
		return Bundle().apply {
			putString("CURRENT_STATUS", currentStatus)
			putInt("CURRENT_LOYALTY_GEMS", totalGemsEarned)
			putBoolean("ALSO_FOR_NEXT_MONTH", nextMonth)
			putInt("GEMS_UNTIL_NEXT_TIER", getGemsUntilNextTier())
		}
	}

	companion object {
		const val BRONZE = "bronze"
		const val GOLD = "gold"
		const val PLATINUM = "platinum"
		const val SILVER = "silver"
		val STATUS_TIERS = listOf(
						BRONZE,
						SILVER,
						GOLD,
						PLATINUM
				)

		fun parseStatusLevel(context: Context, status: String): String {
			// Any string other than the three higher tiers, including an empty one, falls back to
			// the bronze resource.
			val level = when (status) {
				PLATINUM -> LoyaltyStatusLevel.PLATINUM
				GOLD -> LoyaltyStatusLevel.GOLD
				SILVER -> LoyaltyStatusLevel.SILVER
				else -> LoyaltyStatusLevel.BRONZE
			}

			return context.getString(level.resId)
		}
	}

    // Property forms of the getters, as the Kotlin callers read them
    @get:JvmName("gemsRequiredUntilKeepValue") val gemsRequiredUntilKeep: Int get() = getGemsRequiredUntilKeep()
    @get:JvmName("gemsUntilNextTierValue") val gemsUntilNextTier: Int get() = getGemsUntilNextTier()
    @get:JvmName("gemsRequiredForNextTierValue") val gemsRequiredForNextTier: Int get() = getGemsRequiredForNextTier()
    @get:JvmName("gemsRequiredToKeepValue") val gemsRequiredToKeep: Int get() = getGemsRequiredToKeep()
    @get:JvmName("endOfLoyaltyStatusValue") val endOfLoyaltyStatus: String get() = getEndOfLoyaltyStatus()
    @get:JvmName("benefitsForCurrentStatusValue") val benefitsForCurrentStatus: List<LoyaltyBenefit> get() = getBenefitsForCurrentStatus()
    @get:JvmName("contestBonusUnitsValue") val contestBonusUnits: Int get() = getContestBonusUnits()
}
