package com.brinetia.ui.extension

import unnamed.ikc
import androidx.compose.ui.geometry.Size as pxg
import androidx.compose.ui.graphics.drawscope.DrawScope as vo4
import androidx.compose.ui.graphics.drawscope.DrawScope as wo4

/**
 * A drawer for drawing top border
 */
internal class TopBorderDrawer(
    private val color: Long,
    private val thickness: Float
) : (wo4) -> Unit {
    /**
     * The thickness is converted to pixels; the line runs along y = 0, from x = 0 to the full
     * width.
     */
    override fun invoke(dc: wo4) {
        vo4.g(
            dc,
            color,
            ikc.a(0.0f, 0.0f),
            ikc.a(pxg.d(dc.d()), 0.0f),
            dc.r0(thickness),
            0,
            496
        )
    }
}
