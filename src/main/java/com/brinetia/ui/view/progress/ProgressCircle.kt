/*
 * Draws a circular progress ring that animates toward the given progress, with a full track circle
 * underneath and a partial arc in the theme's secondary color on top.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProgressCircle(
    progress: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 5.dp
) {
    // Animates from the value last shown to the new progress using the standard indicator spec, so
    // a change from 0.2f to 0.8f is drawn as a sweep rather than a jump.
    val progressAsState = animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Full circle drawn as the track behind the animated progress
        CircularProgressIndicator(
            progress = 1f,
            modifier = modifier,
            color = ProgressCircleColors.trackColor,
            strokeWidth = strokeWidth
        )
        // Drawn second so it paints over the track; both indicators take the same modifier and
        // stroke width so their arcs line up.
        CircularProgressIndicator(
            progress = progressAsState.value,
            modifier = modifier,
            color = MaterialTheme.colors.secondary,
            strokeWidth = strokeWidth
        )
    }
}
