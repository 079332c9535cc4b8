package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A drawer for drawing left border
 */
internal val LeftBorderDrawer: (DrawScope) -> Unit = { dc ->
    dc.drawLine(
        Color(0UL),
        Offset(0.0f, 0.0f),
        Offset(0.0f, dc.size.height),
        with(dc) { Dp(0.0f).toPx() }
    )
}
