/*
 * String extensions that accept null: they parse HTML into a Spanned, test for content and parse
 * color strings, giving null instead of throwing.
 */
package com.brinetia.brinetia.extensions

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorInt

fun String?.fromHtml(): Spanned? {
    return if (this == null) null else {
        // From Android N on, the overload with flags is used in legacy mode, and older versions
        // only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(this)
        }
    }
}

fun String?.hasContents(): Boolean = !isNullOrEmpty()

@ColorInt
fun String?.parseColor(): Int? {
    if (isNullOrEmpty()) {
        return null
    }

    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}
