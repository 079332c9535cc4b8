package com.brinetia.ui.extension

import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle as oji
import androidx.compose.ui.Modifier as rhb
import androidx.compose.ui.unit.Density as rx3
import androidx.compose.runtime.Composer as xs2

internal class TextStylePaddingModifier(
    private val textStyle: oji
) : (rhb, xs2, Int) -> rhb {
    override fun invoke(
        modifier: rhb,
        composer: xs2,
        index: Int
    ): rhb {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, -649930111)
        // Reads the local density so the text-style value can be converted to a dimension.
        val density = composer.consume(LocalDensity)
        val modifier = modifier.size((density as rx3).J(textStyle.a_4.a_4))
        composer.endReplaceableGroup()
        return modifier
    }
}
