/*
 * Paints a linear gradient across the element's whole area at an angle given in degrees.
 * applyGradient adds angledGradient only when colors is non-empty and enabled is true.
 * angledGradient recomputes the gradient's endpoints from the current size each time it draws.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun Modifier.applyGradient(
    colors: List<Color>,
    angle: Float,
    enabled: Boolean = true,
): Modifier = then(if (colors.isNotEmpty() && enabled) angledGradient(colors, angle) else Modifier)

fun Modifier.angledGradient(colors: List<Color>, angle: Float) = then(
    drawBehind {
        fun Float.toRadians() = this.div(180f).times(PI)
        val angelInRadians = angle.toRadians()
        val x = cos(angelInRadians).toFloat()
        val y = sin(angelInRadians).toFloat()
        // Half of the diagonal of the drawing area
        val radius = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
        val offset = center + Offset(x * radius, y * radius)
        // Clamps into the bounds and flips y so that positive angles point up. For a 200x200
        // element at 90 degrees, the raw point (100, 241) becomes (100, 0), on the top edge.
        val exactOffset = Offset(
            x = min(offset.x.coerceAtLeast(0f), size.width),
            y = size.height - min(offset.y.coerceAtLeast(0f), size.height)
        )
        // The start is the end mirrored through the center, so 0 degrees on 200x200 runs from (0,
        // 100) to (200, 100).
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(size.width, size.height).minus(exactOffset),
                end = exactOffset
            ),
            size = size
        )
    }
)

@Preview
@Composable
private fun GradientPreview() {
    // At 180 degrees the end is (0, 100), so the second color sits at the left edge.
    val gradient = listOf(Color(0xFFFBDC78), Color(0xFFFF9701))
    Surface(
        modifier = Modifier
            .size(200.dp)
            .angledGradient(gradient, 180f),
        color = Color.Transparent,
    ) {}
}
