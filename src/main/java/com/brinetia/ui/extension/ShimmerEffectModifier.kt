package com.brinetia.ui.extension

import androidx.compose.ui.Modifier as rhb
import androidx.compose.runtime.Composer as xs2
import com.valentinilk.shimmer.ShimmerTheme as zkg

internal class ShimmerEffectModifier(
    private val theme: zkg
) : (rhb, xs2, Int) -> rhb {
    override fun invoke(
        modifier: rhb,
        composer: xs2,
        index: Int
    ): rhb {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, 1798011821)
        // The shimmer instance is created inside composition from the theme, so each use gets its
        // own instance.
        val modifier = com.valentinilk.shimmer.e.a(
            modifier,
            com.valentinilk.shimmer.b.a(theme, composer, 0)
        )
        composer.endReplaceableGroup()
        return modifier
    }
}
