package com.brinetia.mixlist.features.mixlist.presentation.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Darkens the lower part of a card's image, so the white text over it stays readable.
 */
@Composable
internal fun GradientScrim() {
    Box(
        Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(0.4f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.75f)))
    )
}
