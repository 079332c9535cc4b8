/*
 * Holds the four extra background and text color roles that Material Colors lacks, filled by the
 * light and dark defaults.
 */
package com.brinetia.ui.style

import androidx.compose.ui.graphics.Color

data class ExtendedColors(
    val secondaryBackground: Color,
    val secondaryOnBackground: Color,
    val tertiaryBackground: Color,
    val tertiaryOnBackground: Color,
)
