/*
 * Moves content along a quadratic Bezier curve from fromOffset toward toOffset, measured relative
 * to where it starts. A state value starts at 0 and is set to 1 after delayMillis.
 * animateFloatAsState eases it with animationSpec, and that animated value is the curve parameter
 * for both axes. On each recomposition, content gets an offset Modifier and a progress fraction.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toOffset
import kotlin.math.pow
import unnamed.TimeUtils.secondsToMillis

@Composable
fun SlideContent(
    fromOffset: IntOffset?,
    toOffset: IntOffset?,
    controlPoint: Offset? = null,
    animationSpec: FiniteAnimationSpec<Float> = tween(
        durationMillis = secondsToMillis(1).toInt(),
        easing = FastOutSlowInEasing
    ),
    delayMillis: Long = 0L,
    content: @Composable (Modifier, Float) -> Unit
) {
    // If either offset is null, nothing is composed at all.
    if (fromOffset == null || toOffset == null) return

    val initialOffsetX = remember { Offset.Zero }
    val finalOffsetX = toOffset.toOffset() - fromOffset.toOffset()
    // The default control point (0, dy) makes the path leave the start heading straight along y
    // and arrive at the end moving along x.
    val controlOffset = controlPoint ?: Offset(initialOffsetX.x, finalOffsetX.y)
    val opacity = remember { mutableFloatStateOf(0f) }
    val animatedOpacity = animateFloatAsState(targetValue = opacity.value, animationSpec = animationSpec)

    // delayMillis is the effect's key, so changing it restarts the wait. The setter is the effect
    // block itself.
    val alphaSetter = remember(delayMillis, opacity) { DelayedAlphaSetter(delayMillis, opacity) }
    LaunchedEffect(delayMillis, alphaSetter)

    // Quadratic Bezier curve from the start point through the control point to the end point
    val progressX = animatedOpacity.value
    // Example: from (0,0) to (100,200) with the default control point (0,200), at t = 0.5 x is
    // 0.25·100 = 25, and y is 2·0.25·200 + 0.25·200 = 150.
    val x = (1 - progressX).pow(2) * initialOffsetX.x +
        2 * (1 - progressX) * progressX * controlOffset.x +
        progressX.pow(2) * finalOffsetX.x
    val progressY = animatedOpacity.value
    val y = (1 - progressY).pow(2) * initialOffsetX.y +
        2 * (1 - progressY) * progressY * controlOffset.y +
        progressY.pow(2) * finalOffsetX.y

    // The progress argument is the share of horizontal distance covered, 25/100 = 0.25 in the
    // example above. When there is no horizontal travel, it falls back to the eased parameter.
    content(
        Modifier.offset(
            x = with(LocalDensity.current) { x.toDp() },
            y = with(LocalDensity.current) { y.toDp() }
        ),
        if (finalOffsetX.x != 0f) x / finalOffsetX.x else progressX
    )
}
