/*
 * Builds the text, progress numbers and tier hex references for a loyalty status display from a
 * LoyaltyStatus and an Android Context. Almost every output branches on the current tier string
 * and on getNextMonth(): when false it describes what is needed to keep the tier, and when true it
 * describes unlocking the next tier. Strings are filled in through StringHelper, and most of them
 * get a gem drawable sized from GEMS_WIDTH and GEMS_HEIGHT. The progress bar values and the middle
 * hex markers come from the same gem thresholds, so the markers sit at the right fractions of the
 * bar. Nothing is cached: every getter and function rereads status on each call.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils

/**
 * Holds only the context and status it is given, and recomputes each value from them on every
 * access, so one instance can be reused while status changes.
 */
class LoyaltyStatusRenderer(
        val context: Context,
        val status: LoyaltyStatus
) {

    @AttrRes
    @DrawableRes
    private fun getHexForDisplay(@AttrRes @DrawableRes hex: Int, lightTheme: Boolean): Int {
        // In a light theme a known tier attr is swapped for a light theme drawable id, so the
        // result is an attr id in one theme and a drawable id in the other, and callers must
        // resolve both kinds. Any other input, such as a bronze attr, falls back to the silver
        // attr even in a light theme.
        return when(hex) {
            R.attr.icon_loyalty_gold_hex -> {
                if(lightTheme) R.drawable.icon_loyalty_gold_hex_lighttheme else R.attr.icon_loyalty_gold_hex
            }
            R.attr.icon_loyalty_platinum_hex -> {
                if(lightTheme) R.drawable.icon_loyalty_platinum_hex_lighttheme else R.attr.icon_loyalty_platinum_hex
            }
            R.attr.icon_loyalty_silver_hex -> {
                if(lightTheme) R.drawable.icon_loyalty_silver_hex_lighttheme else R.attr.icon_loyalty_silver_hex
            }
            else -> R.attr.icon_loyalty_silver_hex
        }

    }

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument. For
     * example, 1 selects the locale's "one" form and prints 1.
     */
    private val loyaltyDropDownDescriptionFirstPart: SpannableStringBuilder
        get() = StringHelper.insertCenteredDrawable(
                context.resources.getQuantityString(R.plurals.loyalty_status_drop_down_desc, status.getTotalGemsEarned(), status.getTotalGemsEarned()),
                context.createDrawable(R.drawable.icon_loyalty_gems),
                ScreenUtils.getPixels(context, GEMS_WIDTH),
                ScreenUtils.getPixels(context, GEMS_HEIGHT)
        )

    @AttrRes
    @DrawableRes
    fun getLoyaltyProgressEndHexForDisplay(lightTheme: Boolean = false): Int {
        // The end hex is resolved as a theme attr first and then mapped for the theme, so the end
        // hex and the middle markers follow the same light theme rules.
        return getHexForDisplay(loyaltyProgressEndHex, lightTheme)
    }

    // each pair is the hex at that point + the % of progress completed at that point
    fun getLoyaltyProgressMiddleHexes(lightTheme: Boolean = false): List<Pair<Int, Float>> {
        // Each percent is the lower tier's gem requirement divided by the end tier's. For example,
        // silver at 100 and gold at 400 puts the silver marker at 0.25 of the bar.
        return when(loyaltyProgressEndHex) {
            R.attr.icon_loyalty_silver_hex -> { emptyList() }
            R.attr.icon_loyalty_gold_hex -> {
                val goldPercent = status.getGemsRequired("silver").toFloat() / status.getGemsRequired("gold")
                listOf(
                    Pair(getHexForDisplay(R.attr.icon_loyalty_silver_hex, lightTheme), goldPercent)
                )
            }
            R.attr.icon_loyalty_platinum_hex -> {
                // Once a platinum member is in the next month view no markers are drawn, even
                // though the end hex is still platinum.
                if(status.getNextMonth() && status.getCurrentStatus() == "platinum") return emptyList()
                val goldPercent = status.getGemsRequired("gold").toFloat() / status.getGemsRequired("platinum")
                // The list is mutable so the silver marker can be added, which puts gold first and
                // silver second rather than ordering the markers by percent.
                val result = mutableListOf(Pair(getHexForDisplay(R.attr.icon_loyalty_gold_hex, lightTheme), goldPercent))
                // On the current month the silver hex is shown as well
                if(!status.getNextMonth()) {
                    val silverPercent = status.getGemsRequired("silver").toFloat() / status.getGemsRequired("platinum")
                    result.add(Pair(getHexForDisplay(R.attr.icon_loyalty_silver_hex, lightTheme), silverPercent))
                }
                return result
            }
            else -> emptyList()
        }
    }

    /**
     * In the next month view, silver and gold point to the tier above, while platinum stays on
     * platinum. Bronze and unknown tiers fall back to silver, which gives
     * getLoyaltyProgressMiddleHexes an empty list. For example, silver in the next month maps to
     * gold and yields one silver marker.
     */
    @get:AttrRes
    private val loyaltyProgressEndHex: Int
        get() = when(status.getCurrentStatus()) {
            "gold" -> if(status.getNextMonth()) R.attr.icon_loyalty_platinum_hex else R.attr.icon_loyalty_gold_hex
            "platinum" -> R.attr.icon_loyalty_platinum_hex
            "silver" -> if (status.getNextMonth()) R.attr.icon_loyalty_gold_hex else R.attr.icon_loyalty_silver_hex
            else -> R.attr.icon_loyalty_silver_hex
        }

    /**
     * Both the accent colour and the gem icon depend on the theme, and the four branches below use
     * them. This is the only description here that switches the gem drawable for a light theme.
     */
    fun loyaltyProgressBarDesc(lightTheme: Boolean = false): SpannableStringBuilder {
        val accentColor = if(lightTheme) R.attr.colorPrimaryTextLightTheme else R.attr.loyaltyGemColor
        val gemsDrawable = if(lightTheme) R.drawable.icon_loyalty_gems_whiteborder else R.drawable.icon_loyalty_gems
        // Current month: a "keep" line with the gems still needed, followed by a coloured status
        // level line naming the current tier.
        if(!status.getNextMonth()) {
            val totalStatement = StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(
                            context.getString(R.string.loyalty_status_activity_status_desc_keep_short),
                            status.gemsRequiredUntilKeep.toString()
                    ),
                    context.createDrawable(gemsDrawable),
                    ScreenUtils.getPixels(context, GEMS_WIDTH),
                    ScreenUtils.getPixels(context, GEMS_HEIGHT)
            )
            val statusStatement = StringHelper.insertString(
                    context.getString(R.string.loyalty_status_activity_status_level),
                    status.getCurrentStatusLocalized(context)
            )
            return StringHelper.insertColoredStringIntoSpannableString(
                    context,
                    SpannableStringBuilder(totalStatement),
                    statusStatement,
                    null,
                    accentColor,
                    true,
                    '2'
            )
        } else if(status.getCurrentStatus() == "platinum") {
            val statusStatement = StringHelper.insertString(
                    context.getString(R.string.loyalty_status_activity_status_level),
                    status.getNextTierLocalized(context)
            )
            return StringHelper.insertColoredStringIntoSpannableString(
                    context,
                    SpannableStringBuilder(context.getString(R.string.loyalty_status_activity_status_desc_complete_short)),
                    statusStatement,
                    null,
                    accentColor,
                    true,
                    '1'
            )
        } else if(status.getCurrentStatus() == "bronze") {
            val totalStatement = StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(
                            context.getString(R.string.loyalty_status_activity_status_desc_unlock_short),
                            status.gemsUntilNextTier.toString()
                    ),
                    context.createDrawable(gemsDrawable),
                    ScreenUtils.getPixels(context, GEMS_WIDTH),
                    ScreenUtils.getPixels(context, GEMS_HEIGHT)
            )
            val statusStatement = StringHelper.insertString(
                    context.getString(R.string.loyalty_status_activity_status_level),
                    status.getNextTierLocalized(context)
            )
            return StringHelper.insertColoredStringIntoSpannableString(
                    context,
                    SpannableStringBuilder(totalStatement),
                    statusStatement,
                    null,
                    accentColor,
                    true,
                    '2'
            )
        } else {
            return StringHelper.insertCenteredDrawable(
                    StringHelper.insertStrings(
                            context.getString(R.string.bonus_units_loyalty_status_progress),
                            listOf(
                                    status.gemsUntilNextTier.toString(),
                                    status.getNextTierLocalized(context)
                            )
                    ),
                    context.createDrawable(gemsDrawable),
                    ScreenUtils.getPixels(context, GEMS_WIDTH),
                    ScreenUtils.getPixels(context, GEMS_HEIGHT)
            )
        }
    }

    /**
     * Long form of the status text, split the same way as loyaltyProgressBarDesc except that
     * bronze shares the unlock branch. It always uses the plain gem icon whatever the theme.
     */
    val loyaltyDetailsStatusDesc: SpannableStringBuilder
        get() {
            val resources = context.resources
            // Plural forms follow the keep count, and the template takes the month end, the
            // current tier and the end of next month in that order.
            if(!status.getNextMonth()) {
                return StringHelper.insertCenteredDrawable(
                        StringHelper.insertStrings(
                                resources.getQuantityString(
                                        R.plurals.loyalty_status_activity_status_desc_keep_long,
                                        status.gemsRequiredUntilKeep,
                                        status.gemsRequiredUntilKeep
                                ),
                                listOf(
                                        status.getEndOfMonth(),
                                        status.getCurrentStatusLocalized(context),
                                        status.getEndOfNextMonth(true)
                                )
                        ),
                        context.createDrawable(R.drawable.icon_loyalty_gems),
                        ScreenUtils.getPixels(context, GEMS_WIDTH),
                        ScreenUtils.getPixels(context, GEMS_HEIGHT)
                )
            } else if(status.getCurrentStatus() == "platinum") {
                // This branch has no gem count, so it is wrapped in a plain SpannableStringBuilder
                // with no drawable.
                return SpannableStringBuilder(
                        StringHelper.insertStrings(
                                context.getString(R.string.loyalty_status_activity_status_desc_complete_long),
                                listOf(
                                        status.getNextTierLocalized(context),
                                        status.getEndOfNextMonth(true)
                                )
                        )
                )
            } else {
                // Same argument order as the keep branch, but the count is gems until the next
                // tier and the tier is the next one.
                return StringHelper.insertCenteredDrawable(
                        StringHelper.insertStrings(
                                resources.getQuantityString(
                                        R.plurals.loyalty_status_activity_status_desc_unlock_long,
                                        status.gemsUntilNextTier,
                                        status.gemsUntilNextTier
                                ),
                                listOf(
                                        status.getEndOfMonth(),
                                        status.getNextTierLocalized(context),
                                        status.getEndOfNextMonth(true)
                                )
                        ),
                        context.createDrawable(R.drawable.icon_loyalty_gems),
                        ScreenUtils.getPixels(context, GEMS_WIDTH),
                        ScreenUtils.getPixels(context, GEMS_HEIGHT)
                )
            }
        }

    /**
     * Both parts are rebuilt on each access, and TextUtils.concat keeps their spans, so the two
     * gem icons survive the join.
     */
    val loyaltyDropDownDescription: SpannableStringBuilder
        get() = SpannableStringBuilder(TextUtils.concat(
                loyaltyDropDownDescriptionFirstPart,
                loyaltyDetailsStatusDesc
        ))

    val loyaltyProgressBarDialogDesc: SpannableStringBuilder
        get() {
            // The title colours a second string resource within the first using colorAccent, then
            // adds the gem icon.
            val titleString = StringHelper.insertCenteredDrawable(
                    StringHelper.insertColoredString(
                            context,
                            context.getString(R.string.loyalty_status_activity_status_dialog),
                            context.getString(R.string.loyalty_status_activity_status_dialog_colored),
                            R.attr.colorAccent,
                            false
                    ),
                    context.createDrawable(R.drawable.icon_loyalty_gems),
                    ScreenUtils.getPixels(context, GEMS_WIDTH),
                    ScreenUtils.getPixels(context, GEMS_HEIGHT)
            )

            // The title is followed by the same long status text used in the drop-down.
            return SpannableStringBuilder(TextUtils.concat(
                    titleString,
                    loyaltyDetailsStatusDesc
            ))
        }

    val loyaltyProgressBarBenefit: String
        get() {
            // Bronze gets a no-benefit message naming the tier to reach. Every other tier gets its
            // multiplier text and the end date of the status.
            return if (status.getCurrentStatus() == "bronze") {
                StringHelper.insertString(
                        context.getString(R.string.bonus_units_loyalty_status_no_benefits),
                        status.getNextTierLocalized(context)
                )
            } else {
                StringHelper.insertStrings(
                        context.getString(R.string.bonus_units_loyalty_status_benefit),
                        listOf(
                                status.getBonusUnitMultiplierWithX(context),
                                status.endOfLoyaltyStatus
                        )
                )
            }
        }

    /**
     * Gems are scaled by PROGRESS_MULTIPLIER, so 25 gems become 250000. The result stays within
     * Int only up to 214748 gems.
     */
    val loyaltyCurrentProgress: Int
        get() = status.getTotalGemsEarned() * PROGRESS_MULTIPLIER

    /**
     * Uses the same scale as loyaltyCurrentProgress, so the bar fills to gems earned divided by
     * the threshold. The next month view uses the next tier's threshold and the current month uses
     * the keep threshold. For example, a keep threshold of 100 gives 1000000.
     */
    val loyaltyMaxProgress: Int
        get() = (if(status.getNextMonth()) status.gemsRequiredForNextTier else status.gemsRequiredToKeep) * PROGRESS_MULTIPLIER

    /**
     * Any tier string other than silver, gold or platinum, including bronze, gets the bronze large
     * hex.
     */
    @get:DrawableRes
    val bonusUnitsTitleHex: Int
        get() = when(status.getCurrentStatus()) {
            "silver" -> R.attr.icon_loyalty_silver_large_hex_light
            "gold" -> R.attr.icon_loyalty_gold_large_hex_light
            "platinum" -> R.attr.icon_loyalty_platinum_large_hex_light
            else -> R.attr.icon_loyalty_bronze_large_hex_light
        }

    val bonusUnitsTitle: String
        get() = status.getCurrentStatusLocalized(context)

    /**
     * The gem icon size values go through ScreenUtils.getPixels before use, and
     * PROGRESS_MULTIPLIER is shared by both progress values so their ratio is unchanged.
     */
    companion object {
        const val GEMS_WIDTH = 15
        const val GEMS_HEIGHT = 12
        const val PROGRESS_MULTIPLIER = 10000
    }

}
