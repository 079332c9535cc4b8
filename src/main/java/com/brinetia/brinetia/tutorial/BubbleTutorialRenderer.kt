/*
 * Builds the text and tail position for the tutorial bubbles that point at top bar buttons.
 * getTopBarBubbleParams picks string and icon resources from the button type. createBubbleMessage
 * turns them into a span with a bolded name and an inline centered icon. getTailPosition maps the
 * button index to a horizontal bias. The isLoyalty flag switches the bias table and, for type 4,
 * adds a second message.
 */
package com.brinetia.brinetia.tutorial

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils

class BubbleTutorialRenderer(val context: Context, private val isLoyalty: Boolean) {
    companion object {
        /**
         * Icon sizes handed to ScreenUtils.getPixels, one width and height pair per icon family,
         * since the gems and hex icons have their own proportions.
         */
        private const val DRAWABLE_WIDTH = 14f
        private const val DRAWABLE_HEIGHT = 14f
        private const val GEMS_WIDTH = 18f
        private const val GEMS_HEIGHT = 15f
        private const val UNIT_HEX_WIDTH = 16f
        private const val UNIT_HEX_HEIGHT = 17f

        /**
         * Plain biases put the tail at the centre of four equal slots, e.g. button index 1 sits at
         * (1 + 0.5) / 4 = 0.375.
         */
        internal const val TOP_BAR_BUTTON_1_BIAS = 0.125f
        internal const val TOP_BAR_BUTTON_2_BIAS = 0.375f
        internal const val TOP_BAR_BUTTON_3_BIAS = 0.625f
        internal const val TOP_BAR_BUTTON_4_BIAS = 0.875f

        /**
         * Used instead when isLoyalty is set; they are evenly spaced about 0.204 apart, starting
         * near 0.286 rather than 0.125.
         */
        internal const val LOYALTY_TOP_BAR_BUTTON_1_BIAS = 0.28584558f
        internal const val LOYALTY_TOP_BAR_BUTTON_2_BIAS = 0.4898897f
        internal const val LOYALTY_TOP_BAR_BUTTON_3_BIAS = 0.69393384f
        internal const val LOYALTY_TOP_BAR_BUTTON_4_BIAS = 0.89797795f
    }

    /**
     * Bolds the separately loaded name inside the message first, then inserts the icon at the
     * requested size into that styled text.
     */
    private fun createBubbleMessage(
        @StringRes message: Int,
        @StringRes bold: Int,
        @DrawableRes @AttrRes icon: Int,
        drawableWidth: Float,
        drawableHeight: Float,
    ): SpannableStringBuilder {
        val text = context.getString(message)
        return StringHelper.insertCenteredDrawable(
            StringHelper.insertBoldString(context, text, context.getString(bold)),
            context.createDrawable(icon),
            ScreenUtils.getPixels(context, drawableWidth),
            ScreenUtils.getPixels(context, drawableHeight),
        )
    }

    /**
     * Indices outside 0..3 fall back to the plain first bias, even when isLoyalty is set.
     */
    private fun getTailPosition(buttonIndex: Int): Float =
        when (buttonIndex) {
            0 -> if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_1_BIAS else TOP_BAR_BUTTON_1_BIAS
            1 -> if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_2_BIAS else TOP_BAR_BUTTON_2_BIAS
            2 -> if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_3_BIAS else TOP_BAR_BUTTON_3_BIAS
            3 -> if (isLoyalty) LOYALTY_TOP_BAR_BUTTON_4_BIAS else TOP_BAR_BUTTON_4_BIAS
            else -> TOP_BAR_BUTTON_1_BIAS
        }

    /**
     * Type 0 is daily play, 1 contests, 2 badges, 3 units and 4 gems; any other type gets an empty
     * message but still gets a tail position from buttonIndex.
     */
    fun getTopBarBubbleParams(buttonType: Int, buttonIndex: Int): TopBarBubbleParams {
        val message: SpannableStringBuilder = when {
            buttonType == 0 -> createBubbleMessage(
                R.string.tutorial_top_daily_play_message,
                R.string.tutorial_top_daily_play_name,
                R.drawable.icon_daily_play,
                DRAWABLE_WIDTH,
                DRAWABLE_HEIGHT,
            )

            buttonType == 2 -> createBubbleMessage(
                R.string.tutorial_top_badges_message,
                R.string.tutorial_top_badges_name,
                R.drawable.icon_badges,
                DRAWABLE_WIDTH,
                DRAWABLE_HEIGHT,
            )

            buttonType == 1 -> createBubbleMessage(
                R.string.tutorial_top_contests_message,
                R.string.tutorial_top_contests_name,
                R.drawable.icon_contests,
                DRAWABLE_WIDTH,
                DRAWABLE_HEIGHT,
            )

            buttonType == 3 -> createBubbleMessage(
                R.string.tutorial_top_units_message,
                R.string.tutorial_top_units_name,
                R.drawable.icon_units,
                DRAWABLE_WIDTH,
                DRAWABLE_HEIGHT,
            )

            buttonType == 4 && !isLoyalty -> createBubbleMessage(
                R.string.tutorial_top_gems_message,
                R.string.tutorial_top_gems_name,
                R.drawable.icon_loyalty_gems,
                GEMS_WIDTH,
                GEMS_HEIGHT,
            )

            // With isLoyalty, type 4 shows the gems text followed directly by the loyalty text in
            // one bubble; TextUtils.concat keeps the bold and icon spans of both parts.
            buttonType == 4 && isLoyalty -> SpannableStringBuilder(
                TextUtils.concat(
                    createBubbleMessage(
                        R.string.tutorial_top_gems_message,
                        R.string.tutorial_top_gems_name,
                        R.drawable.icon_loyalty_gems,
                        GEMS_WIDTH,
                        GEMS_HEIGHT,
                    ),
                    createBubbleMessage(
                        R.string.tutorial_top_loyalty_message,
                        R.string.tutorial_top_loyalty_name,
                        R.drawable.icon_loyalty_silver_hex_lighttheme,
                        UNIT_HEX_WIDTH,
                        UNIT_HEX_HEIGHT,
                    ),
                ),
            )

            else -> SpannableStringBuilder("")
        }
        return TopBarBubbleParams(getTailPosition(buttonIndex), message)
    }
}
