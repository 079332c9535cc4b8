/*
 * Context extensions that load a string resource and hand it to StringHelper, either to insert
 * text values or to embed a drawable whose width and height are converted through
 * ScreenUtils.getPixels.
 */
package com.brinetia.brinetia.extension

import android.content.Context
import androidx.annotation.StringRes
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper

fun Context.insertString(@StringRes baseStringId: Int, insertString: String): String {
    return insertStrings(baseStringId, insertString)
}

fun Context.insertStrings(@StringRes baseStringId: Int, vararg insertions: String): String {
    val base = this.getString(baseStringId)
    return StringHelper.insertStrings(base, insertions.toList())
}

fun Context.insertIcon(stringId: Int, drawableId: Int, width: Int = 10, height: Int = 11): CharSequence{
    val base = this.getString(stringId)
    // createDrawable accepts a drawable or theme attribute id and returns null for any other
    // resource type, so the drawable passed on can be null.
    val drawable = this.createDrawable(drawableId)

    return StringHelper.insertDrawable(base, drawable, ScreenUtils.getPixels(this, width), ScreenUtils.getPixels(this, height))
}

fun Context.insertUnitsIcon(base: String, width: Int = 10, height: Int = 11): CharSequence{
    val drawable = this.createDrawable(R.drawable.icon_units)

    return StringHelper.insertDrawable(base, drawable, ScreenUtils.getPixels(this, width), ScreenUtils.getPixels(this, height))
}
