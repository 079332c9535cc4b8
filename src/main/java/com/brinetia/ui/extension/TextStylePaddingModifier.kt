/*
 * Composed-modifier factory that sizes the element on both axes from a value in textStyle,
 * converted through the current density.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.Composer

internal class TextStylePaddingModifier(
    private val textStyle: TextStyle
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        index: Int
    ): Modifier {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, -649930111)
        // Reading LocalDensity here ties the result to composition, so a density change causes a
        // recomposition and a new size.
        val density = composer.consume(LocalDensity)
        val modifier = modifier.size((density as Density).J(textStyle.a_4.a_4))
        composer.endReplaceableGroup()
        return modifier
    }
}
