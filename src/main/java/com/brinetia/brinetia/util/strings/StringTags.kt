/*
 * Turns the first "c[word]" tag in a string into plain text with a ClickableSpan and a
 * ForegroundColorSpan over the word: "Say c[hi] now" becomes "Say hi now" with both spans on 4..6.
 * The closing bracket is the first "]" after the tag start. If either part is missing the string
 * comes back with no spans, and later tags are left as written.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import com.brinetia.brinetia.extension.getAttrColor

class StringTags {

    companion object {

        fun insertClickable(
                context: Context,
                s: String,
                clickable: ClickableSpan,
                @AttrRes clickColor: Int
        ): SpannableString {

            // E.g. "Bonjour c[ami] comment çava"
            // The same logic can be used to insert a colored text by replacing the ClickableSpan by a ForegroundColorSpan

            val startClick = s.indexOf("c[")
            if(startClick < 0) return SpannableString(s)

            val endClick = s.indexOf("]", startClick)
            if(endClick < 0) return SpannableString(s)

            val beforeClick = s.substring(0, startClick)
            val clickedWord = s.subSequence(startClick + 2, endClick)
            val afterClick = s.substring(endClick + 1)

            val clickableString = SpannableString(beforeClick + clickedWord + afterClick)
            // Once the two chars of "c[" are removed the word starts where the tag did, so
            // startClick needs no adjustment.
            clickableString.setSpan(clickable, startClick, startClick + clickedWord.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            clickableString.setSpan(ForegroundColorSpan(context.getAttrColor(clickColor)), startClick, startClick + clickedWord.length, 0)

            return clickableString

        }

    }

}
