/*
 * Builds a tinted loading-spinner drawable: the size constant picks one of seven black loader
 * resources, and the color attribute is resolved through getAttrColor and applied as a tint.
 */
package com.brinetia.brinetia.util.image

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.AttrRes
import androidx.core.graphics.drawable.DrawableCompat

import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor

fun Context.getLoadSpinner(
    @AttrRes color: Int,
    size: Int
): Drawable? {
    // Any size outside the seven constants, such as 0, gets the 35dp resource, the same one
    // LoadSpinner.M maps to.
    val drawableRes = when (size) {
        LoadSpinner.XXS -> R.drawable.loader_black_15dp
        LoadSpinner.XS -> R.drawable.loader_black_24dp
        LoadSpinner.S -> R.drawable.loader_black_30dp
        LoadSpinner.M -> R.drawable.loader_black_35dp
        LoadSpinner.L -> R.drawable.loader_black_40dp
        LoadSpinner.XL -> R.drawable.loader_black_43dp
        LoadSpinner.XXL -> R.drawable.loader_black_50dp
        else -> R.drawable.loader_black_35dp
    }

    // If the resource can't be created, null is returned and no tint is applied.
    val preloader = createDrawable(drawableRes) ?: return null
    DrawableCompat.setTint(preloader, getAttrColor(color))
    return preloader
}
