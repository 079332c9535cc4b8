/*
 * Holds one CornerRadius per corner, named by start and end rather than left and right.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.CornerRadius

internal data class CornerPixels(
    val topStart: CornerRadius,
    val topEnd: CornerRadius,
    val bottomStart: CornerRadius,
    val bottomEnd: CornerRadius
)
