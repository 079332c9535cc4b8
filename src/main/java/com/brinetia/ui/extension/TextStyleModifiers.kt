/*
 * Builds a fresh composed modifier sized from the given text style, not chained onto any receiver.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier

fun withTextStyle(
    textStyle: TextStyle
): Modifier = Modifier.composed(
    factory = TextStylePaddingModifier(
        textStyle = textStyle
    )
)
