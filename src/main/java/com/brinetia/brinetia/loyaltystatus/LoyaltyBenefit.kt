package com.brinetia.brinetia.loyaltystatus

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import java.util.regex.Pattern

data class LoyaltyBenefit(
    val tier: String,
    val kind: String,
    val title: String,
    val desc: String,
    val emoji: String,
    val multiplier: Double,
    val bonusUnits: Int
) {
    companion object {
        /*
         * This constant holds the delimiter that surrounds the text to highlight
         */
        const val HIGHLIGHT_VALUE = ";;"

        /*
         * This constant holds the text for the hexagon image within the unit multiplier
         */
        const val UNIT_HEX_PLACEHOLDER = "~:HEX:~"

        /*
         * This constant holds the default hexagon image width
         */
        const val UNIT_HEX_DEFAULT_WIDTH = 13

        /*
         * This constant holds the default hexagon image height
         */
        const val UNIT_HEX_DEFAULT_HEIGHT = 15

        /*
         * This constant holds the text for the gem image within the gem multiplier
         */
        const val GEMS_ICON_PLACEHOLDER = "~:GEM:~"

        /*
         * This constant holds the default gem image width
         */
        const val GEM_DEFAULT_WIDTH = 18

        /*
         * This constant holds the default gem image height
         */
        const val GEM_DEFAULT_HEIGHT = 15

        /*
         * This constant holds the contest bonus units type.
         */
        const val CONTEST_BONUS_UNITS = "contestbonus"
        /*
         * This constant holds the unit multiplier type.
         */
        const val UNIT_MULTIPLIER = "unitmult"

        /*
         * This constant holds the type for a multiplier benefit built for gem rewards.
         */
        const val GEM_MULTIPLIER = "gemmult"

        /*
         * This constant holds the type for a basic benefit built for gem rewards.
         */
        const val GEM_BASIC = "gembasic"

        /*
         * This constant holds the avatar frame type.
         */
        const val AVATAR_FRAME = "frame"
    }

    /*
     * This method returns the benefit's bonus units in a string format or by default, the multiplier
     * for the benefit
     */
    private fun getBonusString(context: Context): String {
        // Any positive bonusUnits takes precedence; zero or negative falls back to the multiplier.
        // For example, multiplier 1.5 is inserted as "1.5".
        return if (bonusUnits > 0) {
            bonusUnits.toString()
        }
        else {
            StringHelper.insertString(context.getString(R.string.x_string), multiplier.toString())
        }
    }

    /*
     * This method processes and returns the benefit's description. It does this by inserting the bonus
     * string in place of the multiplier. Then it will add a colored text span in place of the
     * multiplier to highlight it amongst the description's text
     */

    fun getProcessedDesc(context: Context): CharSequence {
        // The bonus is inserted before the highlight step, because that step puts a "::1" slot
        // back into the text.
        var desc: CharSequence = if (desc.contains("::1")) {
            StringHelper.insertString(desc, getBonusString(context))
        } else {
            desc
        }

        // The pattern is greedy, so with two highlighted pieces the group runs from the first ";;"
        // to the last. Only the first match is processed. The single else branch only scopes the
        // matcher.
        when (val regex = Pattern.compile(HIGHLIGHT_VALUE.plus("(.*)").plus(HIGHLIGHT_VALUE)).matcher(desc)) {
            else -> {
                if (regex.find()) {
                    // For example, "Earn ;;2x;; units" yields "2x", and the text becomes "Earn ::1
                    // units" before "2x" is inserted again as an accent-colored span.
                    val oldValue = regex.group(1)

                    desc = StringHelper.insertColoredStringIntoSpannableString(
                        context,
                        desc.toString().replace(HIGHLIGHT_VALUE.plus(oldValue).plus(HIGHLIGHT_VALUE), "::1"),
                        oldValue,
                        null,
                        R.attr.colorAccentAction,
                        false,
                        '1'
                    )
                }
            }
        }
        return desc
    }

    /*
     * This method processes a benefit title with the bonus string by inserting the bonus string into 
     * the multiplier slot within a benefit title. Then it replaces the multiplier with an image of 
     * a hexagon or gem to make the titles look more diverse amongst the different status levels.
     */
    fun getProcessedTitle(context: Context): CharSequence {
        val title: String = if (title.contains("::1")) {
            StringHelper.insertString(title, getBonusString(context))
        } else {
            title
        }

        // The hex placeholder is tried first, and the gem placeholder only when the title has no
        // hex. If both are present, the gem placeholder stays as plain text.
        var replacedTitle = title
            .replace(UNIT_HEX_PLACEHOLDER, " ")
        var image = R.drawable.icon_units
        var width = UNIT_HEX_DEFAULT_WIDTH

        if (replacedTitle == title) {
            replacedTitle =  title.replace(GEMS_ICON_PLACEHOLDER, " ")
            image = R.drawable.icon_loyalty_gems
            width = GEM_DEFAULT_WIDTH
        }

        // When neither placeholder was found, the title is returned without a drawable. The height
        // is always GEM_DEFAULT_HEIGHT, which equals UNIT_HEX_DEFAULT_HEIGHT (15); only the width
        // differs (13 for hex, 18 for gem).
        return if (replacedTitle != title) {
            return StringHelper.insertCenteredDrawable(
                replacedTitle,
                context.createDrawable(image),
                ScreenUtils.getPixels(context, width),
                ScreenUtils.getPixels(context, GEM_DEFAULT_HEIGHT)
            )
        } else {
            title
        }
    }
}
