/*
 * Composed-modifier factory that, during composition, hands the modifier and a value built from
 * theme by the shimmer library to a library call and returns the result.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.valentinilk.shimmer.ShimmerTheme

internal class ShimmerEffectModifier(
    private val theme: ShimmerTheme
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        index: Int
    ): Modifier {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, 1798011821)
        val modifier = com.valentinilk.shimmer.e.a(
            modifier,
            com.valentinilk.shimmer.b.a(theme, composer, 0)
        )
        composer.endReplaceableGroup()
        return modifier
    }
}
