package com.brinetia.ui.extension

import androidx.compose.ui.Modifier as rhb
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape as lig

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
    shape: lig = RectangleShape
): rhb = this.then(
    rhb.drawBehind(
        ShapeBrushDrawer(
            colors = colors,
            radius = radius,
            shape = shape
        )
    )
)

/**
 * Same as [gradientBackground] with [RectangleShape] as the shape
 * @param colors the colors of the gradient
 * @param radius passed to the gradient brush
 */
fun rhb.rectGradientBackground(
    colors: List<*>,
    radius: Float
): rhb = gradientBackground(
    colors = colors,
    radius = radius,
    shape = RectangleShape
)

/**
 * Same as [rectGradientBackground]; except does not apply any
 * background modifier when the list of colors is empty
 */
fun rhb.gradientBackgroundIfNotEmpty(
    colors: List<*>,
    radius: Float
): rhb = this.then(
    if (colors.isNotEmpty())
        rhb.gradientBackground(
            colors = colors,
            radius = radius,
            shape = RectangleShape
        )
    else rhb
)
