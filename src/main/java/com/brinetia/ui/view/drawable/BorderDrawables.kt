/*
 * Draws a fixed 70 dp circular badge: a Surface clipped to CircleShape, filled and outlined with
 * Palette colors, with its inner content taken from CircleBadgeContents.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.Palette

@Composable
fun CircleBadge(
    modifier: Modifier = Modifier,
) {
    // Size comes before border in the chain, so the 1 dp outline is drawn inside the 70 dp bounds
    // rather than enlarging them.
    Surface(
        modifier =
            modifier
                .size(70.dp)
                .border(
                    1.dp,
                    Palette.circleBorder,
                    CircleShape,
                ),
        shape = CircleShape,
        color = Palette.circleFill,
        content = CircleBadgeContents.content,
    )
}
