package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Modifier use for applying a gradient background
 * drawn behind the content inside the given shape
 * @param colors the colors of the gradient
 * @param radius passed to the gradient brush
 * @param shape the shape where the gradient will be drawn
 */
fun Modifier.gradientBackground(
    colors: List<*>,
    radius: Float,
    shape: Shape = RectangleShape
): Modifier = this.then(
    Modifier.drawBehind(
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
fun Modifier.rectGradientBackground(
    colors: List<*>,
    radius: Float
): Modifier = gradientBackground(
    colors = colors,
    radius = radius,
    shape = RectangleShape
)

/**
 * Same as [rectGradientBackground]; except does not apply any
 * background modifier when the list of colors is empty
 */
fun Modifier.gradientBackgroundIfNotEmpty(
    colors: List<*>,
    radius: Float
): Modifier = this.then(
    if (colors.isNotEmpty())
        Modifier.gradientBackground(
            colors = colors,
            radius = radius,
            shape = RectangleShape
        )
    else Modifier
)
