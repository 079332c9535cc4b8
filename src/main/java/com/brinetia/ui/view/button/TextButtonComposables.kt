/*
 * Two text buttons differ only in content color: primaryTextButton uses contentPrimary and
 * secondaryTextButton uses colorScheme.primary. Each builds its colors once, resolves the text
 * color for the enabled flag, then passes the colors to TextButton and the resolved color to Text.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import unnamed.AppTheme
import unnamed.contentPrimary

internal object TextButtonComposables {

    @Composable
    fun primaryTextButton(text: AnnotatedString,
                          modifier: Modifier = Modifier,
                          enabled: Boolean = true,
                          textStyle: TextStyle = AppTheme.typeScheme.buttonMedium,
                          onClick: () -> Unit) {
        val colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.colorScheme.contentPrimary)
        // contentColor returns a State holding the disabled content color when enabled is false,
        // and the Text below reads it.
        val textColor = colors.contentColor(enabled)
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors
        ) {
            // An explicit color on Text overrides any color in textStyle, so the style supplies
            // font settings while the color follows the enabled state.
            Text(text = text, color = textColor.value, style = textStyle)
        }
    }

    @Composable
    fun secondaryTextButton(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        textStyle: TextStyle = AppTheme.typeScheme.buttonMedium,
        onClick: () -> Unit
    ) {
        val colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.colorScheme.primary)
        val textColor = colors.contentColor(enabled)
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors
        ) {
            Text(text = text, color = textColor.value, style = textStyle)
        }
    }
}
