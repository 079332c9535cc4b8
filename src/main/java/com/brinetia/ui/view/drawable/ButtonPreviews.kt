package com.brinetia.ui.view.drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R

object ButtonPreviews {
    internal val buttonPreview: @Composable () -> Unit = {
        PlayButton()
    }
    /**
     * Horizontal padding is uneven: 22dp start and 18dp end. This shifts the image 2dp toward the
     * end, since (22 − 18) / 2 = 2. Crop then scales the image to fill the space left after
     * padding.
     */
    internal val playButtonPreview: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ui_button_play_triangle),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 22.dp,
                top = 20.dp,
                end = 18.dp,
                bottom = 20.dp
            ),
            contentScale = ContentScale.Crop
        )
    }

    /** Fixed content of RoundedSurface: nothing, so the circle shows only its fill. */
    internal val roundedSurfaceContent: @Composable () -> Unit = {}

    /** Fixed content of BorderedSurface: nothing, so only the fill and the outline show. */
    internal val borderedSurfaceContent: @Composable () -> Unit = {}
}
