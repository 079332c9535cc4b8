/*
 * Turns the first c[...] tag in a string into a span that is both clickable and colored, taking
 * the color from a theme attribute.
 */
package com.brinetia.brinetia.stringutils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import com.brinetia.brinetia.extensions.getAttrColor

class StringTags {

    companion object {

        // Text wrapped as c[...] loses its tag and becomes clickable and colored
        fun insertClickable(context: Context, s: String, clickable: ClickableSpan, @AttrRes clickColor: Int): SpannableString {
            // Only the first c[ and the first ] after it are used, so later tags stay as plain
            // text, and a missing opener or closer returns the string unchanged.
            val start = s.indexOf("c[", 0)
            if (start < 0) return SpannableString(s)
            val end = s.indexOf("]", start)
            if (end < 0) return SpannableString(s)

            val head = s.substring(0, start)
            val inner = s.subSequence(start + 2, end)
            val ending = s.substring(end + 1)
            val spannable = SpannableString(StringBuilder().append(head).append(inner).append(ending).toString())
            // Offsets refer to the untagged text: for "Tap c[here] now", start is 4 and the span
            // covers 4 to 8.
            spannable.setSpan(clickable, start, start + inner.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(context.getAttrColor(clickColor)), start, start + inner.length, 0)
            return spannable
        }
    }
}
