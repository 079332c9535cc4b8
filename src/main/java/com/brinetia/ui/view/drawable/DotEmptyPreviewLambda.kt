package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable

// Composable content that draws nothing
val DotEmptyPreviewLambda = @Composable {
}
