package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A drawer for drawing right border
 */
internal val RightBorderDrawer: (DrawScope) -> Unit = { dc ->
    dc.drawLine(
        Color(0UL),
        Offset(dc.size.width, 0.0f),
        Offset(dc.size.width, dc.size.height),
        with(dc) { Dp(0.0f).toPx() }
    )
}
