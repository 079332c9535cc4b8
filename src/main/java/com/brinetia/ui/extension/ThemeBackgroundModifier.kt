package com.brinetia.ui.extension

import androidx.compose.foundation.border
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
        val companion = rhb.a.a
        // Each branch has its own group key, so switching themes replaces the group instead of
        // reusing slots across the two branches.
        val bgColor: Long
        if (tya.a(composer).m()) {
            composer.z(1558622906)
            bgColor = tya.a(composer).d()
            composer.q()
        } else {
            composer.z(1558622977)
            bgColor = tya.a(composer).b()
            composer.q()
        }
        // Zero width and a null shape; only the background color chosen above is applied.
        val modifier = modifier
            .t0(
                companion.border(
                    0.0f,
                    bgColor,
                    null
                )
            )
        composer.q()
        return modifier
    }
}
