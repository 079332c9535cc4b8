package com.brinetia.ui.extension

import androidx.compose.ui.text.TextStyle as oji
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier as rhb

/**
 * Starts from the empty modifier, so the caller chains it onto its own modifier.
 */
fun withTextStyle(
    textStyle: oji
): rhb = rhb.composed(
    factory = TextStylePaddingModifier(
        textStyle = textStyle
    )
)
