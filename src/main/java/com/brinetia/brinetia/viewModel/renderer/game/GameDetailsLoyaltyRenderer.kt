/*
 * Builds the text and icon resources for a game's loyalty display in one of two modes, gems or
 * units, fixed at construction by useGems. Every public getter branches on that flag to pick
 * matching string and drawable resources, so one instance never mixes the two modes. Rich
 * descriptions fill the game name, the formatted multiplier or the formatted max into resource
 * templates through StringHelper, then center the mode's icon, sized from the companion constants,
 * into the text. Nothing changes after construction, so the getters can be called in any order and
 * repeatedly.
 */
package com.brinetia.brinetia.viewModel.renderer.game

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import java.text.DecimalFormat
import java.text.NumberFormat

class GameDetailsLoyaltyRenderer(
        val context: Context, val multiplier: Double, val max: Int, private val gameName: String,
        private val useGems: Boolean) {
    /**
     * Icon sizes handed to ScreenUtils.getPixels: the gems pair goes with icon_loyalty_gems and
     * the unit pair with icon_units.
     */
    companion object {
        const val GEMS_WIDTH = 15
        const val GEMS_HEIGHT = 12
        const val UNIT_HEX_WIDTH = 9
        const val UNIT_HEX_HEIGHT = 10
    }

    /**
     * Formats multiplier with at most one decimal and no trailing zero, so 2.0 gives "2" and 1.5
     * gives "1.5".
     */
    private fun getTruncatedMultiplier(): String {
        val formatter = DecimalFormat("0.#")
        return formatter.format(multiplier)
    }

    @DrawableRes
    fun getLoyaltyUnitsActivityDrawable() =
            if(useGems) R.drawable.icon_loyalty_gems else R.drawable.icon_units

    fun getLoyaltyUnitsActivityDescTitle() = context.getString(
            if(useGems) R.string.loyalty_gems_title else R.string.loyalty_units_title)

    fun getLoyaltyUnitsActivityHeaderSubtext() = context.getString(
            if(useGems) R.string.loyalty_gems_header_text else R.string.loyalty_units_header_text)

    fun getLoyaltyUnitsActivityEmptyText() = context.getString(
            if(useGems) R.string.loyalty_gems_empty else R.string.loyalty_units_empty)

    fun getLoyaltyUnitsActivityDescMainText() : SpannableStringBuilder {
        return if(useGems) {
            // The plural quantity is 1 only when multiplier is exactly 1.0; any other value, such
            // as 1.5, asks for the quantity-0 form. The truncated multiplier is passed as the
            // format argument.
            val initialText = context.resources.getQuantityString(R.plurals.loyalty_gems_description_initial,
                    if(multiplier == 1.0) 1 else 0,
                    getTruncatedMultiplier())

            StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(initialText, gameName),
                    context.createDrawable(R.drawable.icon_loyalty_gems),
                    ScreenUtils.getPixels(context, GEMS_WIDTH),
                    ScreenUtils.getPixels(context, GEMS_HEIGHT))
        } else {
            // Unlike the gems branch, which formats the multiplier in through getQuantityString,
            // this template receives the multiplier and the game name together, in that order,
            // through insertStrings.
            val initialText = context.getString(R.string.loyalty_units_description_initial)
            StringHelper.insertCenteredDrawable(
                    StringHelper.insertStrings(initialText,
                            listOf(getTruncatedMultiplier(), gameName)),
                    context.createDrawable(R.drawable.icon_units),
                    ScreenUtils.getPixels(context, UNIT_HEX_WIDTH),
                    ScreenUtils.getPixels(context, UNIT_HEX_HEIGHT))
        }
    }

    fun getLoyaltyUnitsActivityDescSubText() : SpannableString {
        return if(useGems) {
            context.getString(R.string.loyalty_gems_title)
            // max is formatted with the default locale's grouping, so 10000 may read "10,000". The
            // game name is supplied twice for the gems template, and the support email address is
            // then colored with the theme accent.
            StringHelper.insertColoredString(context,
                    StringHelper.insertStrings(
                            context.getString(R.string.loyalty_gems_description_extra),
                            listOf(NumberFormat.getInstance().format(max), gameName, gameName)),
                    context.getString(R.string.support_email_address), R.attr.colorAccent, false)
        } else {
            // The units text fills in only the formatted max before the same support address is
            // colored.
            StringHelper.insertColoredString(context,
                    StringHelper.insertString(context.getString(R.string.loyalty_units_description_extra),
                            NumberFormat.getInstance().format(max)),
                    context.getString(R.string.support_email_address), R.attr.colorAccent, false)
        }
    }

    // Game Details
    fun getGameDetailsLoyaltyHolderTitle() = context.getString(
            if(useGems) R.string.loyalty_gems_section_title else R.string.loyalty_units_section_title)

    /**
     * Both modes have the same shape here: the section description receives only the truncated
     * multiplier, then the mode's icon is centered in.
     */
    fun getGameDetailsLoyaltyHolderDesc() : SpannableStringBuilder {
        return if(useGems) {
            StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(context.getString(R.string.loyalty_gems_section_desc),
                            getTruncatedMultiplier()),
                    context.createDrawable(R.drawable.icon_loyalty_gems),
                    ScreenUtils.getPixels(context, GEMS_WIDTH),
                    ScreenUtils.getPixels(context, GEMS_HEIGHT))
        } else {
            StringHelper.insertCenteredDrawable(
                    StringHelper.insertString(context.getString(R.string.loyalty_units_section_desc),
                            getTruncatedMultiplier()),
                    context.createDrawable(R.drawable.icon_units),
                    ScreenUtils.getPixels(context, UNIT_HEX_WIDTH),
                    ScreenUtils.getPixels(context, UNIT_HEX_HEIGHT))
        }
    }
}
