/*
 * Rewrites numbers inside text using the default locale's digit grouping, and maps the device
 * language to one of the supported codes.
 */
package com.brinetia.brinetia.stringutils

import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object Translator {

    private var numberFormat: NumberFormat? = null

    @JvmStatic
    fun formatNumberInString(string: String): String {
        // Matches standalone runs of three or more digits, so "Score 12345" becomes "Score 12,345"
        // in an English locale, while "a123" and two-digit numbers stay as they are.
        val pattern: Pattern = Pattern.compile("\\b[0-9]{3,}\\b")
        val matcher: Matcher = pattern.matcher(string)
        val buffer = StringBuffer()
        while (matcher.find()) {
            val match = matcher.group()
            // Digit runs beyond Long range are kept as written.
            val number = match.toLongOrNull()
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(if (number != null) Translator.getFormattedNumber(number) else match))
        }
        matcher.appendTail(buffer)
        return buffer.toString()
    }

    @JvmStatic
    fun getFormattedNumber(number: Long): String {
        // Created on first use and then kept, so a later change of default locale does not affect
        // it.
        if (numberFormat == null)
            numberFormat = NumberFormat.getInstance()
        return numberFormat!!.format(number)
    }

    const val JAPANESE = "ja"
    const val ENGLISH = "en"
    const val FRENCH = "fr"
    const val GERMAN = "de"
    const val KOREAN = "ko"

    @JvmStatic
    val language: String get() {
        val currentLanguage = Locale.getDefault().language
        // Only German and French are recognised; every other language, including Japanese and
        // Korean, yields ENGLISH.
        return when (currentLanguage) {
            Locale(GERMAN).language -> GERMAN
            Locale(FRENCH).language -> FRENCH
            else -> ENGLISH
        }
    }

}
