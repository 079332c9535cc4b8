package com.brinetia.ui.extension

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier as rhb
import androidx.compose.material.MaterialTheme as tya
import androidx.compose.runtime.Composer as xs2

internal class ThemeBackgroundModifier : (rhb, xs2, Int) -> rhb {
    override fun invoke(
        modifier: rhb,
        composer: xs2,
        index: Int
    ): rhb {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, -1793373389)
        val companion = rhb
        // Each branch has its own group key, so switching themes replaces the group instead of
        // reusing slots across the two branches.
        val bgColor: Long
        if (tya.a(composer).m()) {
            composer.startReplaceableGroup(1558622906)
            bgColor = tya.a(composer).d()
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1558622977)
            bgColor = tya.a(composer).b()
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
