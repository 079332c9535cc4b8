/*
 * Composed-modifier factory that picks one of two MaterialTheme colors based on a theme flag and
 * chains a background of that color.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer

internal class ThemeBackgroundModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        index: Int
    ): Modifier {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, -1793373389)
        val companion = Modifier
        // The color is held as packed Long bits and turned back into a Color by reinterpreting
        // those bits as a ULong.
        val bgColor: Long
        if (MaterialTheme.a(composer).m()) {
            // Each branch sits in its own replaceable group with its own key, so the composer can
            // tell the two paths apart when the flag flips.
            composer.startReplaceableGroup(1558622906)
            bgColor = MaterialTheme.a(composer).d()
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1558622977)
            bgColor = MaterialTheme.a(composer).b()
            composer.endReplaceableGroup()
        }
        // Only the background color chosen above is applied.
        val modifier = modifier
            .then(
                companion.background(
                    Color(bgColor.toULong())
                )
            )
        composer.endReplaceableGroup()
        return modifier
    }
}
