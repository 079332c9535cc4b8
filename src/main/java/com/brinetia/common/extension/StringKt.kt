package com.brinetia.common.extension

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorInt

/**
 * Matches the domain followed by a 7 to 14 character code of letters, digits or underscores; a
 * null receiver yields false.
 */
fun String?.containsMistLink() = this?.contains(Regex("mistplay\\.co/[a-zA-Z0-9_]{7,14}\\b")) == true

fun String?.fromHtml() = this?.let { string ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    else @Suppress("DEPRECATION") Html.fromHtml(string)
}

fun String?.hasContents() = !isNullOrBlank()

@Deprecated("Kotlin supplies the same implementation")
fun String?.isNullOrBlank() = this?.trim().isNullOrEmpty()

/**
 * Wrapper for [Color.parseColor] that safely catches when a color [String] is **not** parse-able
 *
 * @return Android [Color], if successfully parsed, otherwise returns `null`
 * @see Color.parseColor
 */
@ColorInt
fun String?.parseColor() = try {
    // Blank or null input yields null without calling parseColor; only IllegalArgumentException
    // from a bad format is caught.
    this?.takeIf { it.hasContents() }?.let { Color.parseColor(it) }
} catch (e: IllegalArgumentException) {
    null
}

/**
 * @return The character codes of all the [String]'s [Char]s after [Character.toUpperCase], joined together
 * @see Character.toUpperCase
 */
fun String.toAscii() = map { Character.toUpperCase(it).code }.joinToString("")
