package com.brinetia.ui.extension

import unnamed.cue
import unnamed.lig
import unnamed.ux
import unnamed.vo4
import unnamed.wo4
import unnamed.xrc

internal class ShapeBrushDrawer(
    private val colors: List<*>,
    private val radius: Float,
    private val shape: lig
) : (wo4) -> Unit {
    override fun invoke(
        dc: wo4
    ) {
        val gradient = ux(
            colors,
            null,
            radius,
            22
        )
        // A rectangle is filled over the full size without building an outline.
        if (shape == cue.a) {
            vo4.j(
                dc,
                gradient,
                0L,
                dc.d(),
                0.0f,
                null,
                null,
                0,
                122
            )
        } else {
            // Other shapes are turned into an outline for the current size and layout direction,
            // so corners follow RTL.
            val outline = shape.a(
                dc.d(),
                dc.layoutDirection,
                dc
            )
            xrc.a(
                dc,
                outline,
                gradient,
                0.0f,
                60
            )
        }
    }
}
