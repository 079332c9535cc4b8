package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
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
            Offset(0.0f, 0.0f),
            Offset(pxg.d(dc.d()), 0.0f),
            dc.r0(thickness),
            0,
            496
        )
    }
}
