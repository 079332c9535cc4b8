/*
 * Formats numbers for display in the device's default locale and picks an app language from the
 * device language. formatNumberInString finds standalone digit runs and sends each one through
 * getFormattedNumber, which creates one NumberFormat on first use and reuses it. The language
 * getter maps the default locale's language onto the German, French or Korean codes and falls back
 * to English.
 */
package com.brinetia.common.util.localization

import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object Translator {
    /**
     * Declaring this before the constants is fine, because const vals are compile-time constants
     * inlined at each use.
     */
    private val featuredLanguages: List<String> = listOf(ENGLISH, GERMAN, KOREAN, FRENCH)
    const val ENGLISH = "en"
    const val GERMAN = "de"
    const val FRENCH = "fr"
    const val KOREAN = "ko"

    @Suppress("unused")
    const val JAPANESE = "ja"

    @JvmStatic
    fun formatNumberInString(string: String): String {
        // Only whole runs of three or more digits match, so "12" stays as written while "12345"
        // becomes "12,345" under an English locale.
        val regex = "\\b[0-9]{3,}\\b"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(string)
        val result = StringBuffer()
        while (matcher.find()) {
            // Digit runs too long for a Long, such as a twenty-digit number, are kept as written.
            val group = matcher.group()
            val number = group.toLongOrNull()
            matcher.appendReplacement(
                result,
                Matcher.quoteReplacement(if (number != null) getFormattedNumber(number) else group)
            )
        }
        matcher.appendTail(result)
        return result.toString()
    }

    private var numberFormat: NumberFormat? = null

    @JvmStatic
    fun getFormattedNumber(number: Number): String {
        if (numberFormat == null) {
            // Created once and cached, so a later change of the default locale does not affect the
            // formatting.
            numberFormat = NumberFormat.getInstance()
        }
        return numberFormat!!.format(number)
    }

    @JvmStatic
    val language: String
        get() {
            val deviceLanguage = Locale.getDefault().language
            val defaultLang: String = if (deviceLanguage == Locale("de").language) {
                Translator.GERMAN
            } else if (deviceLanguage == Locale("fr").language) {
                Translator.FRENCH
            } else if (deviceLanguage == Locale("ko").language) {
                Translator.KOREAN
            } else {
                // Every other language, including "ja", gives English.
                Translator.ENGLISH
            }
            return defaultLang
        }

    val FEATURED_LANGUAGES: List<String>
        get() = featuredLanguages
}
