package com.brinetia.ui.view.drawable

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import unnamed.AppTheme
import unnamed.spinnerColor

/**
 * Indeterminate spinner with no progress value, tinted by the theme's spinnerColor.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = AppTheme.colors.spinnerColor,
    )
}
