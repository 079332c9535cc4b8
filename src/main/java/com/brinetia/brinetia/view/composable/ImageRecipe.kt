/*
 * Holds a drawable resource id plus the size and padding ImageWithPadding applies to it.
 */
package com.brinetia.brinetia.view.composable

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ImageRecipe(
    @DrawableRes
    val id: Int,
    val size: Dp = 64.dp,
    val horizontalPadding: Dp = 0.dp,
    val verticalPadding: Dp = 0.dp
)
