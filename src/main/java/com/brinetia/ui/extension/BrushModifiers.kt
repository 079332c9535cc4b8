package com.brinetia.ui.extension

import unnamed.cue
import unnamed.lig
import unnamed.rhb

/**
 * Modifier use for applying a gradient background
 * drawn behind the content inside the given shape
 * @param colors the colors of the gradient
 * @param radius passed to the gradient brush
 * @param shape the shape where the gradient will be drawn
 */
fun rhb.gradientBackground(
    colors: List<*>,
    radius: Float,
    shape: lig
): rhb = this.t0(
    androidx.compose.ui.draw.g.a(
        rhb.a.a,
        ShapeBrushDrawer(
            colors = colors,
            radius = radius,
            shape = shape
        )
    )
)

/**
 * Same as [gradientBackground] with [cue.a] as the shape
 * @param colors the colors of the gradient
 * @param radius passed to the gradient brush
 */
fun rhb.rectGradientBackground(
    colors: List<*>,
    radius: Float
): rhb = gradientBackground(
    colors = colors,
    radius = radius,
    shape = cue.a
)

/**
 * Same as [rectGradientBackground]; except does not apply any
 * background modifier when the list of colors is empty
 */
fun rhb.gradientBackgroundIfNotEmpty(
    colors: List<*>,
    radius: Float
): rhb = this.t0(
    if (colors.isNotEmpty())
        rhb.a.a.gradientBackground(
            colors = colors,
            radius = radius,
            shape = cue.a
        )
    else rhb.a.a
)
