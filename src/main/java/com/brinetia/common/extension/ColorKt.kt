/*
 * Darkens colours by blending them toward black.
 */
package com.brinetia.common.extension

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

@ColorInt
fun @receiver:ColorInt Int.darken(ratio: Float = .1f) =
    ColorUtils.blendARGB(this, Color.Black.toArgb(), ratio)

fun Color.darken(ratio: Float = .1f) =
    toArgb().darken(ratio).let(::Color)

fun List<Color>.darken(ratio: Float = .1f) =
    map { it.darken(ratio) }
