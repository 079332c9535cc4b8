/*
 * Wraps the Material OutlinedButton with theme defaults and forwards every argument unchanged. The
 * default border is the outline color at the standard outlined width, and the default colors pair
 * the theme background with contentPrimary.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import unnamed.AppTheme
import unnamed.contentPrimary
import unnamed.outline

/**
 * Both defaults read AppTheme at call time, so a caller that passes its own border or colors drops
 * the theme values for that argument.
 */
@Composable
internal fun ContentButton(modifier: Modifier = Modifier,
                           border: BorderStroke = BorderStroke(
                               ButtonDefaults.OutlinedBorderSize,
                               SolidColor(AppTheme.colorScheme.outline)
                           ),
                           colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
                               backgroundColor = AppTheme.colorScheme.background,
                               contentColor = AppTheme.colorScheme.contentPrimary
                           ),
                           onClick: () -> Unit,
                           content: @Composable RowScope.() -> Unit) {
    // content runs in RowScope, so its children are laid out in a horizontal row inside the
    // button.
    OutlinedButton(onClick = onClick,
                   modifier = modifier,
                   border = border,
                   colors = colors,
                   content = content)
}
