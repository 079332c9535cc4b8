package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.UiTheme

/**
 * Renders a small back/close button.
 *
 * @param modifier The modifier to be applied to the [CloseButton].
 * @param backgroundColor The background color for the icon. Default is X_BACKGROUND.
 * @param tint The color of the icon. Default is onBackground.
 * @param onClick Invoked when the user clicks on the [CloseButton].
 */
@Composable
fun CloseButton(
    modifier: Modifier,
    backgroundColor: Color = BrinetiaColors.X_BACKGROUND,
    tint: Color = MaterialTheme.colors.onBackground,
    onClick: () -> Unit
) {
    // The background comes before the caller's modifier, so the circle wraps whatever size and
    // padding that modifier sets. Padding from the caller ends up inside the circle.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .then(modifier)
    ) {
        // The 2dp padding keeps the glyph off the circle's edge. The "Close" description gives the
        // button an accessibility label.
        Icon(
            modifier = Modifier.padding(2.dp),
            imageVector = Icons.Rounded.Close,
            contentDescription = "Close",
            tint = tint
        )
    }
}

@Preview
@Composable
private fun CloseButtonPreview() = UiTheme {
    // The modifier has no default, so the preview has to pass a plain Modifier.
    CloseButton(
        modifier = Modifier,
        onClick = {}
    )
}
