/*
 * Turns one LoyaltyStatus into the texts, progress numbers and tier hex icon references that a
 * loyalty status display needs, choosing each branch from the currentStatus strings "bronze",
 * "silver", "gold" and "platinum" and from the nextMonth flag. The init block fills the fixed
 * fields once. loyaltyDetailsStatusDesc is rebuilt on every read and is reused by both the
 * drop-down text and the dialog text. A progress bar is described by the two scaled progress
 * values, an end hex and middle hexes placed at fractional positions. resolveHexForTheme converts
 * each hex to a drawable for the light theme.
 */
package com.brinetia.brinetia.viewModel.renderer.loyalty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity

class LoyaltyStatusRenderer(
    val context: Context,
    val status: LoyaltyStatus
) {

    companion object {
        /**
         * Scales gem counts so both progress values keep the same ratio, e.g. 12 of 50 gems
         * becomes 120000 of 500000; both products are Int, so counts above 214748 gems overflow.
         */
        const val PROGRESS_MULTIPLIER = 10000
        /**
         * Width and height handed to ScreenUtils.getPixels for every inline gem icon built here.
         */
        const val GEMS_WIDTH = 15
        const val GEMS_HEIGHT = 12
    }

    /**
     * Theme attribute of the large hex for the current tier; any status outside silver, gold and
     * platinum gets the bronze one.
     */
    val bonusUnitsTitleHex: Int
    val bonusUnitsTitle: String
    val loyaltyProgressBarBenefit: String

    /**
     * Target of the bar: the next-tier requirement while climbing (nextMonth or bronze), otherwise
     * the amount needed to keep the current tier, times PROGRESS_MULTIPLIER.
     */
    val loyaltyMaxProgress: Int
    val loyaltyCurrentProgress: Int

    // Hex shown at the end of the progress bar
    private val loyaltyProgressHex: Int
    /**
     * Total-gems line followed by the detail status text, fixed at construction.
     */
    val loyaltyDropDownDescription: SpannableStringBuilder

    /**
     * The context parameter shadows the class property, so both the strings and the click handler
     * use the caller's context.
     */
    fun getLoyaltyProgressBarDialogDesc(context: Context): SpannableStringBuilder {
        val onClick = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The analytics bundle is the status bundle plus a flag marking that the launch
                // came from this dialog.
                Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", status.createBundle().apply {
                    putBoolean("FROM_LOYALTY_PROGRESS_DIALOG", true)
                }, context)

                // The slide animation is applied only when the context is an Activity; any other
                // context starts the screen without it.
                context.startActivity(Intent(context, LoyaltyGamesActivity::class.java))
                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }

            // Does not call super, so ClickableSpan's default underline and link color are not
            // applied, and the underline is switched off explicitly.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val desc = context.getString(R.string.loyalty_status_activity_status_dialog).run {
            val colorString = context.getString(R.string.loyalty_status_activity_status_dialog_colored)

            // Places the accent-colored clickable phrase inside the dialog string; the phrase is
            // the only part that reacts to taps.
            StringHelper.insertColoredStringIntoSpannableString(
                context, this, colorString, onClick, R.attr.colorAccent, false, '1'
            )
        }
        val gemDesc = StringHelper.insertCenteredDrawable(
            desc, context.createDrawable(R.drawable.icon_loyalty_gems), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
        )

        // The dialog ends with the same detail text as the drop-down, read fresh from the getter.
        return SpannableStringBuilder(TextUtils.concat(gemDesc, loyaltyDetailsStatusDesc))
    }

    /**
     * Plural text for the total gems earned, with the gem icon inserted; called only from init.
     */
    private fun buildTotalGemsDescription() =
        context.resources.run {
            StringHelper.insertCenteredDrawable(
                getQuantityString(R.plurals.loyalty_status_drop_down_desc, status.totalGemsEarned, status.totalGemsEarned),
                context.createDrawable(R.drawable.icon_loyalty_gems), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
            )
        }

    /**
     * Has no backing field, so each read rebuilds the spans from the current status.
     */
    val loyaltyDetailsStatusDesc: SpannableStringBuilder
        get() {
            // Bronze is treated as climbing even when nextMonth is false, so a bronze member never
            // sees the keep-tier text.
            if (status.nextMonth || status.currentStatus == "bronze") {
                if (status.currentStatus == "platinum") {
                    // Platinum that is climbing has no higher tier left, so it gets the complete
                    // text with the next-tier name and next month's end, and no gem icon.
                    return SpannableStringBuilder(
                        StringHelper.insertStrings(
                            context.getString(R.string.loyalty_status_activity_status_desc_complete_long),
                            listOf(status.getNextTierLocalized(context), status.getEndOfNextMonth(true))
                        )
                    )
                }

                // Unlock text: a plural on gemsUntilNextTier, filled with this month's end, the
                // next tier name and next month's end.
                return StringHelper.insertCenteredDrawable(
                    StringHelper.insertStrings(
                        context.resources.getQuantityString(R.plurals.loyalty_status_activity_status_desc_unlock_long, status.gemsUntilNextTier, status.gemsUntilNextTier),
                        listOf(status.getEndOfMonth(), status.getNextTierLocalized(context), status.getEndOfNextMonth(true))
                    ),
                    context.createDrawable(R.drawable.icon_loyalty_gems), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
                )
            } else {
                // Keep text: a plural on gemsRequiredUntilKeep, naming the current tier instead of
                // the next.
                return StringHelper.insertCenteredDrawable(
                    StringHelper.insertStrings(
                        context.resources.getQuantityString(R.plurals.loyalty_status_activity_status_desc_keep_long, status.gemsRequiredUntilKeep, status.gemsRequiredUntilKeep),
                        listOf(status.getEndOfMonth(), status.getCurrentStatusLocalized(context), status.getEndOfNextMonth(true))
                    ),
                    context.createDrawable(R.drawable.icon_loyalty_gems), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
                )
            }
        }

    @AttrRes
    @DrawableRes
    fun getLoyaltyProgressEndHexForDisplay(lightTheme: Boolean = false): Int {
        // Returns an attribute in the dark theme and a drawable in the light theme, so callers
        // must resolve the value according to the same flag.
        return resolveHexForTheme(loyaltyProgressHex, lightTheme)
    }

    /**
     * Each pair is a hex and its position along the bar, given as the tier requirement divided by
     * the end tier's requirement. For example, silver 10 and gold 30 put the silver marker at
     * 0.333.
     */
    fun getLoyaltyProgressMiddleHexes(lightTheme: Boolean = false): List<Pair<Int, Float>> {
        return when (loyaltyProgressHex) {
            // The gold end is reached by silver members climbing and by gold members keeping their
            // tier; both show only a silver marker.
            R.attr.icon_loyalty_gold_hex -> {
                listOf(
                    Pair(resolveHexForTheme(R.attr.icon_loyalty_silver_hex, lightTheme),
                            (status.getGemsRequired("silver").toFloat() / status.getGemsRequired("gold").toFloat())
                    )
                )
            }

            R.attr.icon_loyalty_platinum_hex -> {
                // Platinum members who are climbing have nothing below the end to mark.
                if (status.nextMonth && status.currentStatus == "platinum") {
                    emptyList()
                } else {
                    val result = mutableListOf(Pair(resolveHexForTheme(R.attr.icon_loyalty_gold_hex, lightTheme),
                            (status.getGemsRequired("gold").toFloat() / status.getGemsRequired("platinum").toFloat())
                    ))

                    // A gold member climbing to platinum already holds silver, so only the gold
                    // marker is added; a platinum member keeping the tier gets both gold and
                    // silver.
                    if (!status.nextMonth) {
                        result.add(Pair(resolveHexForTheme(R.attr.icon_loyalty_silver_hex, lightTheme),
                                (status.getGemsRequired("silver").toFloat() / status.getGemsRequired("platinum").toFloat())
                        ))
                    }

                    result
                }
            }

            else -> {
                // A silver end (silver keeping, bronze, unknown) has no middle markers.
                emptyList()
            }
        }
    }

    // The light theme uses drawables in place of the theme attributes
    @AttrRes
    @DrawableRes
    private fun resolveHexForTheme(hexToResolve: Int, lightTheme: Boolean): Int {
        // Unknown inputs always fall back to the silver attribute, even in the light theme.
        return when {
            hexToResolve == R.attr.icon_loyalty_silver_hex -> when {
                lightTheme -> R.drawable.icon_loyalty_silver_hex_lighttheme
                else -> R.attr.icon_loyalty_silver_hex
            }

            hexToResolve == R.attr.icon_loyalty_gold_hex -> when {
                lightTheme -> R.drawable.icon_loyalty_gold_hex_lighttheme
                else -> R.attr.icon_loyalty_gold_hex
            }

            hexToResolve == R.attr.icon_loyalty_platinum_hex -> when {
                lightTheme -> R.drawable.icon_loyalty_platinum_hex_lighttheme
                else -> R.attr.icon_loyalty_platinum_hex
            }

            else -> R.attr.icon_loyalty_silver_hex
        }
    }

    fun loyaltyProgressBarDesc(lightTheme: Boolean = false): SpannableStringBuilder {
        // The light theme swaps both the highlight color attribute and the gem icon variant.
        val colorHexAttr = if (lightTheme) R.attr.colorPrimaryTextLightTheme else R.attr.loyaltyGemColor
        val gemsHexDrawable = if (lightTheme) R.drawable.icon_loyalty_gems_white_border else R.drawable.icon_loyalty_gems

        // Branch order matters: bronze is tested before !nextMonth, so a bronze member not
        // climbing still gets the unlock text.
        return when {
            status.currentStatus == "bronze" -> {
                StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(
                        context.getString(R.string.loyalty_status_activity_status_desc_unlock_short), "${status.gemsUntilNextTier}"
                    ), context.createDrawable(gemsHexDrawable), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
                ).let {
                    // The level label names the tier being unlocked and is colored into the text
                    // built above.
                    val progressBarText = StringHelper.insertString(
                        context.getString(R.string.loyalty_status_activity_status_level),
                        status.getNextTierLocalized(context)
                    )

                    return StringHelper.insertColoredStringIntoSpannableString(
                        context, SpannableStringBuilder(it), progressBarText, null, colorHexAttr, true, '2'
                    )
                }
            }

            // A member who is keeping a tier sees the gems still needed to keep it, labelled with
            // the current tier.
            !status.nextMonth -> {
                StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(
                        context.getString(R.string.loyalty_status_activity_status_desc_keep_short), "${status.gemsRequiredUntilKeep}"
                    ), context.createDrawable(gemsHexDrawable), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
                ).let {
                    val progressBarText = StringHelper.insertString(
                        context.getString(R.string.loyalty_status_activity_status_level),
                        status.getCurrentStatusLocalized(context)
                    )

                    return StringHelper.insertColoredStringIntoSpannableString(
                        context, SpannableStringBuilder(it), progressBarText, null, colorHexAttr, true, '2'
                    )
                }
            }

            // A platinum member who is climbing sees the complete text with no gem count or icon.
            status.currentStatus == "platinum" && status.nextMonth -> {
                val progressBarText = StringHelper.insertString(
                    context.getString(R.string.loyalty_status_activity_status_level),
                    status.getNextTierLocalized(context)
                )

                return StringHelper.insertColoredStringIntoSpannableString(
                    context,
                    SpannableStringBuilder(
                        context.getString(R.string.loyalty_status_activity_status_desc_complete_short)
                    ),
                    progressBarText,
                    null,
                    colorHexAttr,
                    true,
                    '1'
                )
            }

            else -> {
                // Remaining case is silver or gold climbing: gems still needed and the next tier
                // name in one string, with no colored label.
                StringHelper.insertCenteredDrawable(
                    StringHelper.insertStrings(
                        context.getString(R.string.bonus_units_loyalty_status_progress),
                        listOf("${status.gemsUntilNextTier}", status.getNextTierLocalized(context))
                    ), context.createDrawable(gemsHexDrawable), ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
                )
            }
        }
    }

    init {
        // Unknown statuses fall to bronze here but to silver for the end hex below.
        bonusUnitsTitleHex = when (status.currentStatus) {
            "silver" -> R.attr.icon_loyalty_silver_large_hex_light
            "gold" -> R.attr.icon_loyalty_gold_large_hex_light
            "platinum" -> R.attr.icon_loyalty_platinum_large_hex_light
            else -> R.attr.icon_loyalty_bronze_large_hex_light
        }

        bonusUnitsTitle = status.getCurrentStatusLocalized(context)
        // Bronze gets a no-benefits line naming the next tier; every other status gets its
        // multiplier and the status end date.
        loyaltyProgressBarBenefit = when (status.currentStatus) {
            "bronze" ->
                StringHelper.insertString(
                    context.getString(R.string.bonus_units_loyalty_status_no_benefits),
                    status.getNextTierLocalized(context)
                )
            else -> StringHelper.insertStrings(
                context.getString(R.string.bonus_units_loyalty_status_benefit),
                listOf(status.getBonusUnitMultiplierWithX(context), status.endOfLoyaltyStatus)
            )
        }

        // Uses the same climbing test as loyaltyDetailsStatusDesc, so the bar target matches the
        // text shown beside it.
        loyaltyMaxProgress = ((if (status.nextMonth || status.currentStatus == "bronze") status.gemsRequiredForNextTier else status.gemsRequiredToKeep) * PROGRESS_MULTIPLIER)
        loyaltyCurrentProgress = status.totalGemsEarned * PROGRESS_MULTIPLIER

        // The end hex is the tier being worked toward: the next tier when climbing, the current
        // one when keeping, and always platinum for platinum members.
        loyaltyProgressHex = when (status.currentStatus) {
            "silver" -> {
                if (status.nextMonth) {
                    R.attr.icon_loyalty_gold_hex
                } else {
                    R.attr.icon_loyalty_silver_hex
                }
            }

            "gold" -> {
                if (status.nextMonth) {
                    R.attr.icon_loyalty_platinum_hex
                } else {
                    R.attr.icon_loyalty_gold_hex
                }
            }

            "platinum" -> {
                R.attr.icon_loyalty_platinum_hex
            }

            else -> {
                // Bronze and unknown statuses end the bar at silver.
                R.attr.icon_loyalty_silver_hex
            }
        }

        // Computed last, after loyaltyProgressHex, though it reads only context and status.
        loyaltyDropDownDescription = SpannableStringBuilder(TextUtils.concat(buildTotalGemsDescription(), loyaltyDetailsStatusDesc))
    }
}
