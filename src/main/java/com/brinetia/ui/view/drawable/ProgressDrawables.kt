package com.brinetia.ui.view.drawable

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Indeterminate spinner with no progress value, tinted by the theme's primary color.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = MaterialTheme.colors.primary,
    )
}
