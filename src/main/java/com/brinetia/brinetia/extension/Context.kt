package com.brinetia.brinetia.extension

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

/**
 * Copy text to clipboard
 */
fun Context.copyTextToClipboard(label: CharSequence, string: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText(label, string))
        ?: return
}

/**
 * Creates a Drawable from either a direct resource, or a theme attribute containing the resource
 *
 * @param id the resource to resolve
 * @return the Drawable associated with the id
 */
fun Context.createDrawable(@AttrRes @DrawableRes id: Int): Drawable? {
    // Throws for an id that names no resource, so the attr and drawable checks below only sort
    // valid ids.
    val resType = resources.getResourceTypeName(id)

    val resId = if (resType == "attr") {
        // A theme attribute that resolves to no resource yields 0, which returns null instead of
        // loading.
        getResourceId(id)
            .also { if (it == 0) return null }
    } else if (resType == "drawable") {
        id
    } else {
        // Any other resource type, such as a color or string, gives null.
        return null
    }

    return AppCompatResources.getDrawable(this, resId)
}

/**
 * Creates a Tinted Drawable from either a direct resource, or a theme attribute containing the resource
 *
 * @param id the resource to resolve
 * @return the Tinted Drawable associated with the id
 */
fun Context.createTintedDrawable(@AttrRes @DrawableRes id: Int, @ColorInt color: Int): Drawable? {
    // Tint applies to the drawable instance returned, so a shared instance could pass the tint to
    // other users.
    return createDrawable(id)?.apply {
        DrawableCompat.setTint(this, color)
    }
}

/**
 * Resolve a resourceId from a theme attribute
 *
 * @param attrRes the theme attribute to resolve
 * @return the resource id associated with the theme attribute
 */
fun Context.getResourceId(@AttrRes attrRes: Int): Int {
    val value = TypedValue()

    // Resolves references through to the final resource; unresolved attributes leave resourceId at
    // 0.
    theme.resolveAttribute(attrRes, value, true)
    return value.resourceId
}

/**
 * Resolve a color int from a theme attribute
 *
 * @param attrColor the theme attribute to resolve
 * @return the color int associated with the theme attribute
 */
@ColorInt
fun Context.getAttrColor(@AttrRes attrColor: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrColor, value, true)
    // data holds the color only when the attribute resolves to a color value, not a color resource
    // reference.
    return value.data
}
