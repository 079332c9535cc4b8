/*
 * Turns text wrapped in <N> tags into clickable spans that send MainActivity to page N.
 * getStringWithRedirects runs getStringSections once for each tag number from 0 to 7. Each pass
 * replaces the tagged text with a ::k placeholder and collects that text. The placeholder string,
 * the texts and the matching click actions then go to StringHelper.
 */
package com.brinetia.brinetia.util.strings

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.MainActivity

object ViewRedirectParser {
  fun getStringSections(str: CharSequence, location: Int): Pair<CharSequence, List<String>> {
    val split = str.split("<${location}>")
    val toClickOn = mutableListOf<String>()

    // handle case where input string is mis-formatted
    if (split.size % 2 == 0) return Pair(str, listOf())

    // Numbering starts after any placeholders that earlier passes left, so it moves past ::1 to 2.
    var parseTag = 1
    while (parseTag < 10 && str.contains("::$parseTag")) {
      parseTag++
    }

    var newString = ""
    split.forEachIndexed { index, currentString ->
      if (currentString.isNotEmpty()) {
        if (index % 2 == 0) {
          newString += currentString
        } else {
          toClickOn.add(currentString)
          newString += "::" + (parseTag + index/2)
        }
      }
    }

    return Pair(newString, toClickOn)
  }

  fun getStringWithRedirects(context: MainActivity, str: String): SpannableString {
    var stringToParse: CharSequence = str
    val stringsToClickOn = mutableListOf<String>()
    val actionsToParse = mutableListOf<ClickableSpan>()

    for (i in 0 .. 7) {
      val result = getStringSections(stringToParse, i)
      stringToParse = result.first
      stringsToClickOn.addAll(result.second)
      // Each collected text gets one action, kept in the same order so both lists line up by
      // index.
      val actions = result.second.map { object : ClickableSpan() {
        override fun onClick(widget: View) {
          context.goToPage(i)
        }
      }}
      actionsToParse.addAll(actions)
    }

    return StringHelper.insertColoredStrings(context, stringToParse, stringsToClickOn, actionsToParse, color = R.attr.textOnDark, bold = false)
  }
}
