package com.brinetia.ui.extension

import unnamed.ikc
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
        ikc.a(0.0f, 0.0f),
        ikc.a(0.0f, pxg.b(dc.d())),
        dc.r0(0.0f),
        0,
        496
    )
}
