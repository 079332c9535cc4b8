/*
 * Pairs a title and a body with shared links and padding; only links has a default.
 */
package com.brinetia.brinetia.view.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class TitleBodyRecipe(
    var title: String,
    val body: String,
    val links: List<TextLink> = listOf(),
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val titleSize: TextUnit,
    val bodySize: TextUnit
)
