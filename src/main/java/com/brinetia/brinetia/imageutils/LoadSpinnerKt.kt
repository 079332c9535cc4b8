/*
 * Builds a tinted loading-spinner drawable. The size key selects one of the black loader
 * drawables, and any unknown size falls back to the 35dp one.
 */
@file:JvmName("LoadSpinnerKt")

package com.brinetia.brinetia.imageutils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.core.graphics.drawable.DrawableCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor

/**
 * color is a theme attribute id such as LoadSpinner.GREEN, not a colour value. It is resolved
 * through getAttrColor. If createDrawable returns null, no tint is applied and null is returned.
 */
fun Context.getLoadSpinner(@AttrRes color: Int, size: Int): Drawable? {
    return createDrawable(when(size) {
        LoadSpinner.S -> R.drawable.loader_black_30dp
        LoadSpinner.XXL -> R.drawable.loader_black_50dp
        LoadSpinner.M -> R.drawable.loader_black_35dp
        LoadSpinner.L -> R.drawable.loader_black_40dp
        LoadSpinner.XXS -> R.drawable.loader_black_15dp
        LoadSpinner.XL -> R.drawable.loader_black_43dp
        LoadSpinner.XS -> R.drawable.loader_black_24dp
        else -> R.drawable.loader_black_35dp
    })?.apply{ DrawableCompat.setTint(this, getAttrColor(color)) }
}
