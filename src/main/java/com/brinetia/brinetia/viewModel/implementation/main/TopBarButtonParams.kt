/*
 * Bundles one top-bar button's icon, colour attribute, main and secondary counts and drop-down
 * layout; every field defaults to zero.
 */
package com.brinetia.brinetia.viewModel.implementation.main

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

data class TopBarButtonParams(
    @DrawableRes val imageId: Int = 0,
    @AttrRes val textColor: Int = 0,
    val primaryNumber: Int = 0,
    val slashNumber: Int = 0,
    @LayoutRes val layoutId: Int = 0
)
