/*
 * Draws a line along the top edge in the given color, with the thickness converted from dp to
 * pixels.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A drawer for drawing top border
 */
internal class TopBorderDrawer(
    private val color: Long,
    private val thickness: Float
) : (DrawScope) -> Unit {
    override fun invoke(dc: DrawScope) {
        // At density 3, a thickness of 2 gives a 6 px stroke centered on y = 0.
        dc.drawLine(
            Color(color.toULong()),
            Offset(0.0f, 0.0f),
            Offset(dc.size.width, 0.0f),
            with(dc) { Dp(thickness).toPx() }
        )
    }
}
