/*
 * Provides two borderless text buttons that differ only in content color: the negative one uses
 * the theme's tertiaryOnBackground and the positive one uses primary. Each builds Material
 * text-button colors, resolves the content color for the current enabled state, and passes that
 * color to ButtonText so the label follows the enabled and disabled tints. The previews show each
 * variant both enabled and disabled.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.view.text.ButtonText

@Composable
fun GhostNegativeButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colorScheme = MaterialTheme.colors
    // Only the content color is overridden, so the background and disabled content color keep the
    // text-button defaults.
    val buttonColors = ButtonDefaults.textButtonColors(
        contentColor = colorScheme.tertiaryOnBackground
    )
    // contentColor returns a State, read here by delegation, so the label recomposes when enabled
    // changes; with enabled false it gives the disabled tint instead of tertiaryOnBackground.
    val contentColor by buttonColors.contentColor(enabled)
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = buttonColors,
        content = {
            ButtonText(
                text = text,
                color = contentColor
            )
        }
    )
}

@Composable
fun GhostPositiveButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colorScheme = MaterialTheme.colors
    // Built the same way as the negative variant, with primary as the enabled content color.
    val buttonColors = ButtonDefaults.textButtonColors(
        contentColor = colorScheme.primary
    )
    val contentColor by buttonColors.contentColor(enabled)
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = buttonColors,
        content = {
            ButtonText(
                text = text,
                color = contentColor
            )
        }
    )
}

@Preview
@Composable
private fun GhostNegativeButtonPreview() {
    UiTheme {
        // Stacks an enabled and a disabled instance in a padded column so both states can be
        // compared in one preview.
        Column(modifier = Modifier.padding(16.dp)) {
            GhostNegativeButton(text = AnnotatedString("Negative"), onClick = {})
            GhostNegativeButton(text = AnnotatedString("Negative"), enabled = false, onClick = {})
        }
    }
}

@Preview
@Composable
private fun GhostPositiveButtonPreview() {
    UiTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            GhostPositiveButton(text = AnnotatedString("Positive"), onClick = {})
            GhostPositiveButton(text = AnnotatedString("Positive"), enabled = false, onClick = {})
        }
    }
}

@Preview
@Composable
private fun GhostNegativeButtonDarkPreview() {
    UiTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            GhostNegativeButton(text = AnnotatedString("Negative"), onClick = {})
            GhostNegativeButton(text = AnnotatedString("Negative"), enabled = false, onClick = {})
        }
    }
}

@Preview
@Composable
private fun GhostPositiveButtonDarkPreview() {
    UiTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            GhostPositiveButton(text = AnnotatedString("Positive"), onClick = {})
            GhostPositiveButton(text = AnnotatedString("Positive"), enabled = false, onClick = {})
        }
    }
}
