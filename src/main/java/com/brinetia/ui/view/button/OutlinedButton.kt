/*
 * Wraps Material's outlined button with the app's defaults: a border of the standard outlined
 * width in tertiaryBackground, the theme background as fill, and tertiaryOnBackground as content
 * color. Callers can replace either default, and the wrapper forwards everything unchanged.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryBackground
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.view.text.ButtonText

@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    stroke: BorderStroke? = BorderStroke(
        ButtonDefaults.OutlinedBorderSize,
        MaterialTheme.colors.tertiaryBackground
    ),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.tertiaryOnBackground,
    ),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Only the imported Material OutlinedButton accepts the named border argument, so this call
    // resolves there and does not recurse into the wrapper.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = stroke,
        colors = colors,
        content = content
    )
}

@Preview
@Composable
private fun OutlinedButtonPreview() {
    UiTheme(lightTheme = true) {
        // The full name makes the preview call this wrapper instead of the imported Material
        // function with the same name.
        com.brinetia.ui.view.button.OutlinedButton (
            modifier = Modifier.padding(16.dp),
            onClick = {},
            content = {
                ButtonText(text = AnnotatedString("Outlined"))
            }
        )
    }
}
