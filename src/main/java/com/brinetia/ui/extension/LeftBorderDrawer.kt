package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as pxg
import androidx.compose.ui.graphics.drawscope.DrawScope as vo4
import androidx.compose.ui.graphics.drawscope.DrawScope as wo4

/**
 * A drawer for drawing left border
 */
internal val LeftBorderDrawer: (wo4) -> Unit = { dc ->
    vo4.g(
        dc,
        0L,
        Offset(0.0f, 0.0f),
        Offset(0.0f, pxg.b(dc.d())),
        dc.r0(0.0f),
        0,
        496
    )
}
