/*
 * Carries the extra button2 text style, kept outside the Material Typography set.
 */
package com.brinetia.ui.style

import androidx.compose.ui.text.TextStyle

data class ExtendedTypography(
    val button2: TextStyle
)
