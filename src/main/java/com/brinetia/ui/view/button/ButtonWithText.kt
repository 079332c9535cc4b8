package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import unnamed.PressableButtonColors
import unnamed.defaultButtonStyle
import unnamed.elevatedButtonColors

/**
 * [PressableButton] with a text label, coloured by [colors] (by default the theme's primary colours,
 * or its secondary ones when [isSecondary]). The shimmer of the colours shows only while the button
 * is [selected]. A null [isLoading] leaves the spinner to the running click. With [wrapContent] the
 * button is as wide as its label.
 */
@Composable
fun ButtonWithText(
    onClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
    text: AnnotatedString = AnnotatedString(""),
    isSecondary: Boolean = false,
    colors: PressableButtonColors = if (isSecondary) {
        elevatedButtonColors(
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.secondary,
                contentColor = MaterialTheme.colors.onSecondary,
                disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.5f),
                disabledContentColor = MaterialTheme.colors.onSecondary.copy(alpha = 0.7f)
            ),
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.secondaryVariant,
                disabledBackgroundColor = MaterialTheme.colors.secondaryVariant.copy(alpha = 0.5f)
            )
        )
    } else {
        elevatedButtonColors(
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary,
                disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
                disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
            ),
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primaryVariant,
                disabledBackgroundColor = MaterialTheme.colors.primaryVariant.copy(alpha = 0.5f)
            )
        )
    },
    style: TextStyle = defaultButtonStyle(),
    enabled: Boolean = true,
    selected: Boolean = true,
    isLoading: Boolean? = null,
    wrapContent: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
    content: (@Composable RowScope.() -> Unit)? = null
) {
    val textColor = colors.buttonColors.contentColor(enabled).value
    PressableButton(
        modifier = modifier,
        text = text,
        elevation = colors.shadowElevation ?: 6.dp,
        gradientColors = colors.gradientColors,
        gradientAngle = colors.gradientAngle,
        colors = colors.buttonColors,
        elevatedColors = colors.elevatedButtonColors,
        enabled = enabled,
        shimmer = colors.shimmer && selected,
        backgroundColor = colors.shadowColor ?: Color.White,
        loading = isLoading,
        intrinsicWidth = wrapContent,
        content = content ?: { Text(text = text, color = textColor, style = style) },
        contentPadding = contentPadding,
        onClick = onClick
    )
}
