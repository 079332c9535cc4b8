/*
 * Supplies two circular Surface building blocks: RoundedSurface fills the circle with the caller's
 * color, while BorderedSurface uses that color only for its outline around a fixed SurfaceColors
 * fill, and both take their inner content from ButtonPreviews.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import unnamed.SurfaceColors

@Composable
fun RoundedSurface(
    modifier: Modifier,
    color: Color,
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = color,
        content = ButtonPreviews.roundedSurfaceContent,
    )
}

@Composable
fun BorderedSurface(
    modifier: Modifier,
    color: Color,
    width: Dp = 2.dp,
) {
    // The stroke uses the given width, 2 dp unless overridden, and the same CircleShape as the
    // Surface, so the outline follows the circle's edge.
    Surface(
        modifier =
            modifier.border(
                BorderStroke(width, SolidColor(color)),
                CircleShape,
            ),
        shape = CircleShape,
        color = SurfaceColors.borderedFill,
        content = ButtonPreviews.borderedSurfaceContent,
    )
}
