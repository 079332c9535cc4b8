/*
 * Null-tolerant string helpers that turn text into HTML-styled spans, check it for content or
 * parse it into a color int, returning null rather than throwing on bad input.
 */
package com.github.javiersantos.materialstyleddialogs

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorInt

/**
 * Convert a string to html text.
 */
fun String?.fromHtml(): Spanned? {
    return if (this == null) null else {
        // The flag-taking overload exists only from API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        else
            @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * @return true if the string has text. False otherwise
 */
fun String?.hasContents(): Boolean = !(null == this || this.isEmpty())

@ColorInt
fun String?.parseColor(): Int? {
    return if (null == this || this.isEmpty()) {
        null
    } else try {
        // Both "red" and "#FF0000" give 0xFFFF0000; unrecognised text throws and is mapped to
        // null.
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}
