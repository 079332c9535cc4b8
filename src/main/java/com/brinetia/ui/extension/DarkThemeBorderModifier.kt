package com.brinetia.ui.extension

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Shape as lig
import androidx.compose.ui.Modifier as rhb
import unnamed.rk2
import androidx.compose.material.MaterialTheme as tya
import androidx.compose.runtime.Composer as xs2

/**
 * A modifier for adding dark theme border of specific width.
 * Implemented with composed function: [androidx.compose.ui.composed]
 */
internal class DarkThemeBorderModifier(
    private val width: Float,
    private val shape: lig
) : (rhb, xs2, Int) -> rhb {
    override fun invoke(
        modifier: rhb,
        composer: xs2,
        index: Int
    ): rhb {
        // Opens the composed group, which the composer.q below closes.
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, -1930332251)
        val modifier = modifier
            .then(
                if (tya.a(composer).m())
                    rhb
                else rhb.border(
                    width,
                    rk2.t,
                    shape
                )
            )
        composer.endReplaceableGroup()
        return modifier
    }
}
