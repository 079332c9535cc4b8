package com.brinetia.ui.extension

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier

fun Modifier.borderTop(color: Long, thickness: Float): Modifier = this.then(
    Modifier.drawBehind(
        TopBorderDrawer(
            color = color,
            thickness = thickness
        )
    )
)

/**
 * Adds a border of width 1 to the containing composable on dark theme
 */
fun Modifier.darkThemeBorder(
    shape: Shape
): Modifier = this.composed(
    factory = DarkThemeBorderModifier(
        width = 1.0f,
        shape = shape
    )
)
