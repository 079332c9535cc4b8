/*
 * Produces the tail position and styled message for a tutorial bubble pointing at one of the top
 * bar buttons. getTopBarBubbleParams picks a horizontal bias from the button index and the loyalty
 * flag. It builds the text through buildMessage, which combines a name string and an icon sized in
 * dp into the message. Both values are returned together as TopBarBubbleParams.
 */
package com.brinetia.brinetia.viewModel.renderer.tutorial

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper

class BubbleTutorialRenderer(val context: Context, private val isLoyalty: Boolean) {

    companion object {
        /**
         * Non-loyalty biases are the centres of four equal quarters: 1/8, 3/8, 5/8 and 7/8.
         */
        const val TOP_BAR_BUTTON_1_BIAS = 0.125F
        const val TOP_BAR_BUTTON_2_BIAS = 0.375F
        const val TOP_BAR_BUTTON_3_BIAS = 0.625F
        const val TOP_BAR_BUTTON_4_BIAS = 0.875F

        /**
         * Loyalty biases start further along and step by about 0.204 between neighbours instead of
         * 0.25.
         */
        const val LOYALTY_TOP_BAR_BUTTON_1_BIAS = 0.28584558F
        const val LOYALTY_TOP_BAR_BUTTON_2_BIAS = 0.4898897F
        const val LOYALTY_TOP_BAR_BUTTON_3_BIAS = 0.69393384F
        const val LOYALTY_TOP_BAR_BUTTON_4_BIAS = 0.89797795F
    }

    /**
     * Passes the message and name strings to StringHelper.insertBoldString, then inserts the icon
     * drawable centred, with its dp size converted to pixels by ScreenUtils. The 14 by 14 dp
     * default applies to every type except the gems and loyalty icons.
     */
    private fun buildMessage(
        @StringRes message: Int,
        @StringRes nameText: Int = 0,
        @AttrRes @DrawableRes iconRes: Int = 0,
        iconWidthDp: Float = 14f,
        iconHeightDp: Float = 14f
    ): SpannableStringBuilder {
        val boldText = context.getString(message)
        val spannable = StringHelper.insertBoldString(context, boldText, context.getString(nameText))
        val drawable = context.createDrawable(iconRes)
        return StringHelper.insertCenteredDrawable(
            spannable,
            drawable,
            ScreenUtils.getPixels(context, iconWidthDp),
            ScreenUtils.getPixels(context, iconHeightDp)
        )
    }

    fun getTopBarBubbleParams(buttonType: Int, buttonIndex: Int): TopBarBubbleParams {
        // Indices 0 to 3 use the table for the current layout; any other index falls back to the
        // non-loyalty 0.125, even when isLoyalty is true.
        val tailPosition: Float = when (buttonIndex) {
            0 ->    if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_1_BIAS else TOP_BAR_BUTTON_1_BIAS
            1 ->    if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_2_BIAS else TOP_BAR_BUTTON_2_BIAS
            2 ->    if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_3_BIAS else TOP_BAR_BUTTON_3_BIAS
            3 ->    if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_4_BIAS else TOP_BAR_BUTTON_4_BIAS
            else ->  TOP_BAR_BUTTON_1_BIAS
        }

        // Types match by value, not order: 0 daily play, 1 contests, 2 badges, 3 units, 4 gems;
        // any other type gets an empty message but still a tail position.
        val message = when (buttonType) {
            0 -> buildMessage(
                R.string.tutorial_top_daily_play_message,
                R.string.tutorial_top_daily_play_name,
                R.drawable.icon_daily_play
            )
            2 -> buildMessage(
                R.string.tutorial_top_badges_message,
                R.string.tutorial_top_badges_name,
                R.drawable.icon_badges
            )
            1 -> buildMessage(
                R.string.tutorial_top_contests_message,
                R.string.tutorial_top_contests_name,
                R.drawable.icon_contests
            )
            3 -> buildMessage(
                R.string.tutorial_top_units_message,
                R.string.tutorial_top_units_name,
                R.drawable.icon_units
            )
            // With loyalty, TextUtils.concat joins the gems and loyalty messages keeping both sets
            // of spans, and a new SpannableStringBuilder wraps the result to fit the return type.
            4 -> {
                if (!isLoyalty) buildMessage(
                    R.string.tutorial_top_gems_message,
                    R.string.tutorial_top_gems_name,
                    R.drawable.icon_loyalty_gems,
                    18f,
                    15f
                ) else SpannableStringBuilder(TextUtils.concat(buildMessage(
                    R.string.tutorial_top_gems_message,
                    R.string.tutorial_top_gems_name,
                    R.drawable.icon_loyalty_gems,
                    18f,
                    15f
                ), buildMessage(
                    R.string.tutorial_top_loyalty_message,
                    R.string.tutorial_top_loyalty_name,
                    R.drawable.icon_loyalty_silver_hex_lighttheme,
                    16f,
                    17f
                )))
            }
            else -> SpannableStringBuilder("")
        }

        return TopBarBubbleParams(tailPosition, message)
    }
}
