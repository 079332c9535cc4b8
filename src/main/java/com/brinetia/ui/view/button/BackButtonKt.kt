package com.brinetia.ui.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import androidx.compose.ui.Modifier
import kotlin.Unit

/**
 * Displays a tinted back arrow icon with ripple feedback and invokes [onBackPressed] on click.
 *
 * @param modifier The modifier to apply to the button.
 * @param onBackPressed The callback to invoke when the button is clicked.
 */
@Composable
public fun BackButton(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    val icon = painterResource(id = R.drawable.ui_icon_back_arrow)

    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // An unbounded ripple may spread past the 20dp icon.
    val indication = rememberRipple(bounded = false)
    // clickable comes before padding, so the touch area includes the margin: 20 + 2×16 = 52dp
    // square.
    Image(
        painter = icon,
        contentDescription = null,
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onBackPressed() },
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .size(20.dp),
    )
}
