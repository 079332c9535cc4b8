/*
 * Composed-modifier factory that, on each composition, reads a flag from MaterialTheme and either
 * leaves the modifier unchanged or adds a border of the given width and shape.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import unnamed.rk2
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer

/**
 * A modifier for adding dark theme border of specific width.
 * Implemented with composed function: [androidx.compose.ui.composed]
 */
internal class DarkThemeBorderModifier(
    private val width: Float,
    private val shape: Shape
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        index: Int
    ): Modifier {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, -1930332251)
        // When the theme flag is true nothing is added; otherwise a border built from width, rk2.t
        // and shape is chained after the existing modifier.
        val modifier = modifier
            .then(
                if (MaterialTheme.a(composer).m())
                    Modifier
                else Modifier.border(
                    width,
                    rk2.t,
                    shape
                )
            )
        composer.endReplaceableGroup()
        return modifier
    }
}
