/*
 * Draws a circular play button: a 70dp surface with a thin circular border, and a play icon at
 * half size centred on it, all coloured from BrinetiaColors.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.BrinetiaColors

@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
) {
    // The border uses the same CircleShape as the surface, so the 1dp outline follows the circle
    // rather than a square.
    Surface(
        modifier = modifier
            .size(70.dp)
            .border(
                width = 1.dp,
                color = BrinetiaColors.PLAY_BORDER,
                shape = CircleShape,
            ),
        shape = CircleShape,
        color = BrinetiaColors.PLAY_BACKGROUND,
    ) {
        // The painter and its description both come from Icons.Play, and scale 0.5 draws the icon
        // at half its laid-out size.
        Icon(
            modifier = Modifier.scale(0.5f),
            painter = Icons.Play.content,
            contentDescription = Icons.Play.contentDescription,
            tint = BrinetiaColors.PLAY_CONTENT,
        )
    }
}

@Composable
private fun PlayButtonPreview() {
    PlayButton()
}
