/*
 * Turns the first c[...] marker in a string into clickable, coloured text and drops the marker
 * characters.
 */
package com.brinetia.shared.stringutils

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

class StringTags {

    companion object {

        fun insertClickable(context: Context, s: String, clickable: ClickableSpan, clickColor: Int): SpannableString {
            // If either end of the marker is missing, the text comes back unchanged with no spans.
            // Only the first marker is handled.
            val extractStart = s.indexOf("c[", 0)
            if (extractStart < 0) return SpannableString(s)

            val extractEnd = s.indexOf("]", extractStart)
            if (extractEnd < 0) return SpannableString(s)

            val endString = s.substring(0, extractStart)
            val showText = s.subSequence(extractStart + 2, extractEnd)
            val restOfBaseString = s.substring(extractEnd + 1)

            // Dropping the two-character prefix makes the shown text start at extractStart. For
            // example, "Tap c[here]" becomes "Tap here", with both spans covering 4 to 8.
            val spanString = SpannableString("$endString$showText$restOfBaseString")
            spanString.setSpan(clickable, extractStart , extractStart + showText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, clickColor)), extractStart , extractStart + showText.length, 0)
            return spanString
        }

    }
}
