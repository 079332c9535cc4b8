/*
 * Turns message text in which sections are wrapped in markers <0> to <7> into a SpannableString
 * where tapping a section calls goToPage with that marker's number. Each pass replaces the wrapped
 * sections with numbered placeholders "::n" and collects their text.
 * StringHelper.insertColoredStrings then receives the rewritten text, the texts and their spans in
 * matching order.
 */
package com.brinetia.brinetia.main.banner

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.StringHelper

object ViewRedirectParser {

    fun getStringWithRedirects(context: MainActivity?, str: String): SpannableString {
        var workingString: CharSequence = str
        val strings = mutableListOf<String>()
        val spans = mutableListOf<ClickableSpan>()
        // The strings and spans lists grow together, so the span at each position belongs to the
        // text at the same position and opens page i.
        for (i in 0..7) {
            val pair = getStringSections(workingString, i)
            workingString = pair.first
            strings.addAll(pair.second)
            val list = pair.second.map {
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        context?.goToPage(i)
                    }
                }
            }
            spans.addAll(list)
        }
        return StringHelper.insertColoredStrings(context, workingString, strings, spans, R.attr.textOnDark, false, '1')
    }

    fun getStringSections(str: CharSequence, location: Int): Pair<CharSequence, List<String>> {
        val parts = str.split("<$location>")
        val linkStrings = mutableListOf<String>()
        // An even number of parts means a marker has no partner, so the text is returned unchanged
        // with no links for this marker.
        if (parts.size % 2 == 0) {
            return Pair(str, listOf())
        } else {
            var startIndex = 1
            // Numbering continues after placeholders from earlier passes: if "::1" and "::2"
            // already exist, startIndex becomes 3.
            for (i in 1..9) {
                if (!str.contains("::$i")) {
                    break
                }
                startIndex++
            }
            var formattedString = ""
            for (i in parts.indices) {
                val part = parts[i]
                if (!part.isEmpty()) {
                    if (i % 2 == 0) {
                        formattedString += part
                    } else {
                        linkStrings.add(part)
                        // Link sections sit at odd indexes, so index 1 maps to startIndex and
                        // index 3 to startIndex + 1. For example, "a<0>b<0>c" splits into a, b and
                        // c and becomes "a::1c" with link text "b".
                        formattedString += "::${i / 2 + startIndex}"
                    }
                }
            }
            return Pair(formattedString, linkStrings)
        }
    }

}
