/*
 * Preview content that shows the play triangle drawable, scaled with ContentScale.Fit to fit
 * inside the space left by uneven padding.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinetia.ui.R

val PlayButtonPreviewLambda = @Composable {
    // Padding of 22dp at the start against 18dp at the end moves the triangle's centre 2dp toward
    // the end. A null contentDescription marks the image as decorative.
    Image(
        painter = painterResource(id = R.drawable.ui_button_play_triangle),
        contentDescription = null,
        modifier = Modifier.padding(start = 22.dp, top = 20.dp, end = 18.dp, bottom = 20.dp),
        contentScale = ContentScale.Fit
    )
}
