/*
 * Bundles one string with its links, padding, font size, weight and color into a single immutable
 * value.
 */
package com.brinetia.brinetia.view.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

data class TextRecipe(
    val text: String,
    val links: List<TextLink> = listOf(),
    val horizontalPadding: Dp = 0.dp,
    val verticalPadding: Dp = 0.dp,
    val fontSize: TextUnit,
    val fontWeight: FontWeight = FontWeight.Normal,
    val color: Color = Color.Unspecified
)
