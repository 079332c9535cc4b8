/*
 * Turns a loyalty benefit's raw title and description into display text. When the text contains
 * "::1", both builders first pass it to StringHelper.insertString with the label from
 * buildBonusLabel. getProcessedTitle swaps one icon marker for a space and places a sized drawable
 * there. getProcessedDesc interpolates the text and turns a ;;-wrapped phrase into a colored,
 * tappable link that opens LoyaltyGamesActivity. Both need a Context for resources and sizes, and
 * neither changes the benefit's fields.
 */
package com.brinetia.brinetia.model.models.loyalty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity
import java.util.regex.Pattern

data class LoyaltyBenefit(
    val tier: String,
    val kind: String,
    val title: String,
    val desc: String,
    val emoji: String,
    val multiplier: Double,
    val bonusUnits: Int,
) {
    companion object {
        const val GEM_MULTIPLIER = "gemmult"
        const val CONTEST_BONUS_UNITS = "contestbonus"
        const val GEM_BASIC = "gembasic"
        const val UNIT_MULTIPLIER = "unitmult"
        const val AVATAR_FRAME = "frame"

        /**
         * Icon markers in title; the units marker is tried first, so a title holding both only
         * gets the units drawable.
         */
        const val GEMS_ICON_PLACEHOLDER = "~:GEM:~"
        const val UNIT_HEX_PLACEHOLDER = "~:HEX:~"
        const val HIGHLIGHT_VALUE = ";;"

        /**
         * Icon sizes, converted by ScreenUtils.getPixels before the drawable is inserted.
         */
        const val GEM_DEFAULT_WIDTH = 18
        const val GEM_DEFAULT_HEIGHT = 15

        const val UNIT_HEX_DEFAULT_WIDTH = 13
        const val UNIT_HEX_DEFAULT_HEIGHT = 15
    }

    // replaces the icon placeholder in the title with a centered drawable
    fun getProcessedTitle(context: Context): CharSequence {
        val title = if (title.contains("::1"))
            StringHelper.insertString(title, buildBonusLabel(context))
        else title

        // Replacing with a space leaves a slot for the drawable, and an unchanged string means the
        // marker was absent; e.g. "Win ~:HEX:~ now" becomes "Win   now" and gets the 13 by 15
        // units icon.
        var processedTitle = title.replace(UNIT_HEX_PLACEHOLDER, " ")
        var  drawableRes = R.drawable.icon_units
        var  width = UNIT_HEX_DEFAULT_WIDTH
        var  height = UNIT_HEX_DEFAULT_HEIGHT

        if (processedTitle == title) {
            processedTitle = title.replace(GEMS_ICON_PLACEHOLDER, " ")
            drawableRes = R.drawable.icon_loyalty_gems
            width = GEM_DEFAULT_WIDTH
            height = GEM_DEFAULT_HEIGHT
        }

        // No marker was found, so the text is returned as a plain String without spans.
        if (processedTitle == title) return title

        return StringHelper.insertCenteredDrawable(
            processedTitle,
            context.createDrawable(drawableRes),
            ScreenUtils.getPixels(context, width),
            ScreenUtils.getPixels(context, height)
        )
    }

    // returns the CharSequence desc with a clickable string
    fun getProcessedDesc(context: Context): CharSequence {
        val benefitDescription = if (desc.contains("::1"))
            StringHelper.insertString(desc, buildBonusLabel(context))
        else desc

        var processedDesc: CharSequence = StringInterpolator.interpolateString(context, benefitDescription)

        // The match is greedy, so the group spans from the first ;; to the last; "Play ;;loyalty
        // games;; today" yields "loyalty games".
        val matcher = Pattern.compile("$HIGHLIGHT_VALUE(.*)$HIGHLIGHT_VALUE").matcher(processedDesc)

        if (matcher.find()) {
            val textToHighlight = matcher.group(1) ?: ""

            // The ;;-wrapped phrase is replaced with "::1" in plain text and passed along with the
            // phrase, the span, the color attribute and flags.
            processedDesc = StringHelper.insertColoredStringIntoSpannableString(
                context,
                processedDesc
                    .toString()
                    .replace("$HIGHLIGHT_VALUE$textToHighlight$HIGHLIGHT_VALUE", "::1"),
                textToHighlight,
                object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        val params = Bundle()
                        params.putBoolean("FROM_BENEFITS", true)

                        Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", params)

                        // The slide animation is applied only when context is an Activity.
                        context.startActivity(
                            Intent(context, LoyaltyGamesActivity::class.java)
                        )
                        (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }

                    // Skips super, so the underline is turned off and ClickableSpan's link color
                    // is not applied.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                R.attr.colorAccentAction,
                true,
                '1'
            )
        }

        return processedDesc
    }

    // bonus units when positive, otherwise the multiplier label
    private fun buildBonusLabel(context: Context): String {
        // For example, 50 units gives "50", while 0 units with multiplier 1.5 passes "1.5" into
        // R.string.x_string.
        return if (bonusUnits > 0)
            bonusUnits.toString()
        else
            StringHelper.insertString(
                context.getString(R.string.x_string),
                multiplier.toString()
            )
    }
}
