/*
 * Turns a game's loyalty settings into the texts and icons of its loyalty screens, in one of two
 * variants chosen by useGems. Every public method branches on that flag and picks either the gems
 * or the units resources. The multiplier is shown trimmed to one decimal and max is formatted for
 * the locale. The game name and an inline icon are spliced in through StringHelper. The object
 * holds no mutable state, so its methods can be called in any order and more than once.
 */
package com.brinetia.brinetia.gamedetails

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Builds localised strings and drawables for the Units/Gems loyalty sections.
 */
class GameDetailsRenderer(
    val context: Context,
    val multiplier: Double,
    val max: Int,
    private val gameName: String,
    private val useGems: Boolean
) {
    /**
     * Shows at most one decimal and drops a trailing zero: 2.0 gives "2", 1.5 gives "1.5" and 1.57
     * gives "1.6".
     */
    private fun getTruncatedMultiplier(): String = DecimalFormat("0.#").format(multiplier)

    fun getLoyaltyUnitsActivityDescMainText(): SpannableStringBuilder = if (useGems) {
        // Quantity 1 is passed only when the multiplier is exactly 1.0, and 0 otherwise, so 1.0
        // picks the locale's form for one while 2.0 or 1.5 picks the form the locale uses for
        // zero; the trimmed multiplier is the format argument, and the game name is inserted into
        // the result afterwards.
        val mainText = StringHelper.insertString(
            context.resources.getQuantityString(
                R.plurals.loyalty_gems_description_initial,
                if (multiplier == 1.0) 1 else 0,
                getTruncatedMultiplier()
            ),
            gameName
        )
        // The gems icon is sized GEMS_WIDTH by GEMS_HEIGHT, each converted with
        // ScreenUtils.getPixels, while the units branch uses the hex icon sizes.
        StringHelper.insertCenteredDrawable(
            mainText,
            context.createDrawable(R.drawable.icon_loyalty_gems),
            ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
        )
    } else {
        // The units text has no plural forms; the trimmed multiplier and the game name are
        // inserted in that order.
        val mainText = StringHelper.insertStrings(
            context.getString(R.string.loyalty_units_description_initial),
            listOf(getTruncatedMultiplier(), gameName)
        )
        StringHelper.insertCenteredDrawable(
            mainText,
            context.createDrawable(R.drawable.icon_units),
            ScreenUtils.getPixels(context, UNIT_HEX_WIDTH), ScreenUtils.getPixels(context, UNIT_HEX_HEIGHT)
        )
    }

    fun getLoyaltyUnitsActivityDescSubText(): SpannableString = if (useGems) {
        context.getString(R.string.loyalty_gems_title)
        var copy = context.getString(R.string.loyalty_gems_description_extra)
        // Values go in the order max, game name, game name; max uses the default locale's number
        // format, so 10000 becomes "10,000" in US English.
        copy = StringHelper.insertStrings(
            copy,
            listOf(
                NumberFormat.getInstance().format(max.toLong()),
                gameName,
                gameName
            )
        )
        // The support email address inside the built text is highlighted in the theme's
        // colorAccent.
        StringHelper.insertColoredString(
            context,
            copy,
            context.getString(R.string.support_email_address),
            R.attr.colorAccent,
            false
        )
    } else {
        // Matches the gems branch, but only max is inserted before the email address is coloured.
        StringHelper.insertColoredString(
            context,
            StringHelper.insertString(
                context.getString(R.string.loyalty_units_description_extra),
                NumberFormat.getInstance().format(max.toLong())
            ),
            context.getString(R.string.support_email_address),
            R.attr.colorAccent,
            false
        )
    }

    fun getLoyaltyUnitsActivityDescTitle(): String = if (useGems) {
        context.getString(R.string.loyalty_gems_title)
    } else {
        context.getString(R.string.loyalty_units_title)
    }

    /**
     * Returns the same icon resource that the description texts embed inline.
     */
    @DrawableRes
    fun getLoyaltyUnitsActivityDrawable(): Int = if (useGems) {
        R.drawable.icon_loyalty_gems
    } else {
        R.drawable.icon_units
    }

    fun getLoyaltyUnitsActivityEmptyText(): String = if (useGems) {
        context.getString(R.string.loyalty_gems_empty)
    } else {
        context.getString(R.string.loyalty_units_empty)
    }

    fun getLoyaltyUnitsActivityHeaderSubtext(): String = if (useGems) {
        context.getString(R.string.loyalty_gems_header_text)
    } else {
        context.getString(R.string.loyalty_units_header_text)
    }

    /**
     * Unlike the activity description, the section description inserts only the multiplier and not
     * the game name.
     */
    fun getGameDetailsLoyaltyHolderDesc(): SpannableStringBuilder = if (useGems) {
        StringHelper.insertCenteredDrawable(
            StringHelper.insertString(
                context.getString(R.string.loyalty_gems_section_desc),
                getTruncatedMultiplier()
            ),
            context.createDrawable(R.drawable.icon_loyalty_gems),
            ScreenUtils.getPixels(context, GEMS_WIDTH), ScreenUtils.getPixels(context, GEMS_HEIGHT)
        )
    } else {
        StringHelper.insertCenteredDrawable(
            StringHelper.insertString(
                context.getString(R.string.loyalty_units_section_desc),
                getTruncatedMultiplier()
            ),
            context.createDrawable(R.drawable.icon_units),
            ScreenUtils.getPixels(context, UNIT_HEX_WIDTH), ScreenUtils.getPixels(context, UNIT_HEX_HEIGHT)
        )
    }

    fun getGameDetailsLoyaltyHolderTitle(): String = if (useGems) {
        context.getString(R.string.loyalty_gems_section_title)
    } else {
        context.getString(R.string.loyalty_units_section_title)
    }

    companion object {
        /** Size of the units hex icon inserted into the text. */
        const val UNIT_HEX_WIDTH = 9
        const val UNIT_HEX_HEIGHT = 10

        /** Size of the gems icon inserted into the text. */
        const val GEMS_WIDTH = 15
        const val GEMS_HEIGHT = 12
    }
}
