/*
 * Preview content that draws a 24dp Dot in the theme's primary color.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val DotPreviewLambda = @Composable {
    Dot(Modifier.size(24.dp), MaterialTheme.colors.primary)
}
