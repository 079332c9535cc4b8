/*
 * Compose modifiers that each draw one straight line along a single edge of the element, behind
 * its content, sized from the element's current drawing size. Each is appended to the receiver
 * with then, so several can be chained to outline chosen sides.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.borderBottom(color: Color, thickness: Dp) = then(
    drawBehind {
        // The stroke is centred on the edge line, so for a 2 dp thickness about 1 dp falls outside
        // the element's bounds.
        this.drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = thickness.toPx()
        )
    }
)

fun Modifier.borderTop(color: Color, thickness: Dp) = then(
    drawBehind {
        this.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = thickness.toPx()
        )
    }
)

fun Modifier.borderRight(color: Color, thickness: Dp) = then(
    drawBehind {
        this.drawLine(
            color = color,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = thickness.toPx()
        )
    }
)

fun Modifier.borderLeft(color: Color, thickness: Dp) = then(
    drawBehind {
        this.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = thickness.toPx()
        )
    }
)
