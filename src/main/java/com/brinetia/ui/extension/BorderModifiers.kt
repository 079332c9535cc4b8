package com.brinetia.ui.extension

import androidx.compose.ui.graphics.Shape as lig
import androidx.compose.ui.Modifier as rhb

fun rhb.borderTop(color: Long, thickness: Float): rhb = this.t0(
    androidx.compose.ui.draw.g.a(
        rhb.a.a,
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
): rhb = androidx.compose.ui.f.b(
    this,
    DarkThemeBorderModifier(
        width = 1.0f,
        shape = shape
    )
)
