package com.brinetia.ui.extension

import androidx.compose.ui.graphics.Shape as lig
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier as rhb

fun rhb.borderTop(color: Long, thickness: Float): rhb = this.then(
    rhb.drawBehind(
        TopBorderDrawer(
            color = color,
            thickness = thickness
        )
    )
)

/**
 * Adds a border of width 1 to the containing composable on dark theme
 */
fun rhb.darkThemeBorder(
    shape: lig
): rhb = this.composed(
    factory = DarkThemeBorderModifier(
        width = 1.0f,
        shape = shape
    )
)
