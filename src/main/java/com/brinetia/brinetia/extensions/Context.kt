/*
 * Context extensions that copy plain text to the clipboard and turn drawable or theme-attribute
 * ids into drawables, tinted drawables, colors and resource ids. createDrawable looks up the id's
 * resource type. For an attribute, it first resolves the id against the current theme through
 * getResourceId, and createTintedDrawable builds on it.
 */
package com.brinetia.brinetia.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

fun Context.copyTextToClipboard(label: CharSequence, string: String) {
    // The safe cast leaves the manager null when the service is not a ClipboardManager, and then
    // the copy does nothing.
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clipData = ClipData.newPlainText(label, string)
    clipboardManager?.setPrimaryClip(clipData)
}

fun Context.createDrawable(@AttrRes @DrawableRes id: Int): Drawable? {
    // Any other resource type, such as color or string, gives null instead of a drawable.
    return when (resources.getResourceTypeName(id)) {
        "drawable" -> AppCompatResources.getDrawable(this, id)
        "attr" -> AppCompatResources.getDrawable(this, getResourceId(id))
        else -> null
    }
}

fun Context.createTintedDrawable(@AttrRes @DrawableRes id: Int, @ColorInt color: Int): Drawable? {
    return createDrawable(id)?.apply {
        DrawableCompat.setTint(this, color)
    }
}

@ColorInt
fun Context.getAttrColor(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    // The boolean returned by resolveAttribute is not checked, so an attribute that does not
    // resolve yields whatever data the fresh TypedValue holds.
    return typedValue.data
}

// get resourceID from attribute instead of color
fun Context.getResourceId(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.resourceId
}
