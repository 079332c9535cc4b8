/*
 * Draws a tappable back-arrow icon tinted with the theme's onBackground colour, plus a preview of
 * it. The click handler comes before the padding in the modifier chain, so the touch area includes
 * the 16 dp padding on every side around the 20 dp icon. The ripple is unbounded, so it is not
 * clipped to that box.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.R
import com.brinetia.ui.style.UiTheme

/**
 * Renders a back button.
 *
 * @param modifier The modifier to be applied to the [BackButton].
 * @param onBackPressed Invoked when the user clicks on the [BackButton].
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) = Image(
    modifier = modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = onBackPressed
        )
        .padding(
            vertical = 16.dp,
            horizontal = 16.dp
        )
        .size(20.dp),
    painter = painterResource(R.drawable.ui_icon_back_arrow),
    contentDescription = null,
    colorFilter = ColorFilter.tint(
        color = MaterialTheme.colors.onBackground,
        blendMode = BlendMode.SrcIn
    )
)

/**
 * Wraps BackButton in UiTheme so that MaterialTheme.colors.onBackground takes the app theme's
 * colour in the preview, and showBackground draws a background behind the icon.
 */
@Preview(showBackground = true)
@Composable
private fun BackButtonPreview() = UiTheme {
    // An empty click handler is enough, since the preview only draws the button.
    BackButton(onBackPressed = {})
}
