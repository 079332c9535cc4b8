/*
 * Fills the draw area with a radial gradient of the given colors and radius, either as a plain
 * rectangle or limited to the shape's outline.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ShapeBrushDrawer(
    private val colors: List<*>,
    private val radius: Float,
    private val shape: Shape
) : (DrawScope) -> Unit {
    override fun invoke(
        dc: DrawScope
    ) {
        // The brush is built on every draw; with no center given, the gradient is centered in the
        // draw area.
        @Suppress("UNCHECKED_CAST")
        val gradient = Brush.radialGradient(
            colors as List<Color>,
            radius = radius
        )
        if (shape == RectangleShape) {
            dc.drawRect(
                gradient,
                size = dc.size
            )
        } else {
            // The outline is rebuilt from the current size and layout direction on each draw.
            val outline = shape.createOutline(
                dc.size,
                dc.layoutDirection,
                dc
            )
            dc.drawOutline(
                outline,
                gradient
            )
        }
    }
}
