/*
 * Builds checkbox colours from the current Material theme, giving checked and unchecked boxes the
 * same primary colour; it must be called from composable code.
 */
package com.brinetia.onboarding.view.compose.component.colors

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun getCheckboxDefaultColors(): CheckboxColors {
    return CheckboxDefaults.colors(
        checkedColor = MaterialTheme.colors.primary,
        uncheckedColor = MaterialTheme.colors.primary
    )
}
