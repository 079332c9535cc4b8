/*
 * Bundles the drawable, text color attribute, two numbers and layout for one top bar button, each
 * defaulting to 0.
 */
package com.brinetia.brinetia.main

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

data class TopBarButtonParams (
    @DrawableRes val imageId: Int = 0,
    @AttrRes val textColor: Int = 0,
    val primaryNumber: Int = 0,
    val slashNumber: Int = 0,
    @LayoutRes val layoutId: Int = 0
)
