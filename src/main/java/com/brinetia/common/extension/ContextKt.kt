package com.brinetia.common.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.brinetia.common.di.analytics.AnalyticsContainer

/**
 * Helper function for obtaining a [Drawable]
 * given a Resource/AttrRes, Drawable context identifier
 *
 * @param id Resource/AttrRes identifier
 * @return Drawable the created Drawable
 */
fun Context.createDrawable(@AttrRes @DrawableRes id: Int): Drawable? = when(resources.getResourceTypeName(id)) {
    "attr" -> AppCompatResources.getDrawable(this, getResourceId(id)) //Resolves the attr reference to its drawable
    "drawable" -> AppCompatResources.getDrawable(this, id)
    else -> null //Current context is not a drawable id
}

/**
 * Creates a tinted drawable
 *
 * @param id Drawable resource id
 * @param color The color to apply
 */
fun Context.createTintedDrawable(@AttrRes @DrawableRes id: Int, @ColorInt color: Int): Drawable? {
    // Tint is only applied when the id resolves to a drawable; otherwise null is returned.
    return createDrawable(id)?.apply {
        DrawableCompat.setTint(this, color)
    }
}

/**
 * Checks if the current [Context] is or contains an [Activity]
 *
 * @return Activity if the current [Context] is or contains an [Activity] otherwise null
 */
fun Context.getActivity(): Activity? {
    return when {
        this is Activity -> this
        // Unwraps nested wrappers recursively until an Activity is found or the chain ends.
        this is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

// Helper function to clearly fetch an attribute color
@ColorInt
fun Context.getAttrColor(@AttrRes attrColor: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed to the final value; if the attribute is not
    // in the theme, data stays 0.
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

/**
 * Resolves the resource id referenced by the given attribute
 *
 * @param attrRes Attribute id
 */
fun Context.getResourceId(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    // Returns 0 when the attribute does not resolve to a resource.
    return typedValue.resourceId
}

/**
 * Direct way of logging analytics events with a [Context] from a UI component
 */
fun Context.logEvent(name: String, params: Bundle? = null) {
    // Does nothing while no Analytics instance is set, and a null params becomes an empty Bundle.
    AnalyticsContainer.instance?.logEvent(name, params ?: Bundle(), this)
}

/**
 * Direct way of logging analytics events with a [Context] from a UI component with a specified tag
 */
fun Context.logEvent(tag: String, name: String, params: Bundle? = null) {
    AnalyticsContainer.instance?.logEvent(
        tag,
        name,
        params ?: Bundle(),
        this
    )
}

/**
 * Copies a string to the device clipboard
 */
fun Context.copyTextToClipboard(label: CharSequence, string: String) {
    // Returns silently when no clipboard service is available.
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return

    val clip = ClipData.newPlainText(label, string)
    manager.setPrimaryClip(clip)
}
