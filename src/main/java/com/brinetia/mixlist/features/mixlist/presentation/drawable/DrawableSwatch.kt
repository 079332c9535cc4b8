/*
 * Draws a full-width strip whose fill comes from the gradientBackground modifier, built from
 * AccentColor and transparent, over a Surface that adds no colour of its own.
 */
package com.brinetia.mixlist.features.mixlist.presentation.drawable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.extension.gradientBackground
import unnamed.AccentColor

/**
 * size sets only the height, and the width always follows the parent through fillMaxWidth. The
 * caller's modifier is applied before both, so its sizing comes first.
 */
@Composable
internal fun GradientSwatch(
    modifier: Modifier = Modifier,
    size: Dp = 72.dp
) {

    // The surface itself stays transparent; the gradient is drawn by the modifier.
    Surface(
        modifier = modifier
            .height(size)
            .fillMaxWidth()
            .gradientBackground(
                listOf(
                    AccentColor,
                    Color.Transparent
                ),
                90f
            ),
        color = Color.Transparent
    ) {}

}
