package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as pxg
import androidx.compose.ui.graphics.drawscope.DrawScope as vo4
import androidx.compose.ui.graphics.drawscope.DrawScope as wo4

/**
 * A drawer for drawing right border
 */
internal val RightBorderDrawer: (wo4) -> Unit = { dc ->
    vo4.g(
        dc,
        0L,
        Offset(pxg.d(dc.d()), 0.0f),
        Offset(pxg.d(dc.d()), pxg.b(dc.d())),
        dc.r0(0.0f),
        0,
        496
    )
}
