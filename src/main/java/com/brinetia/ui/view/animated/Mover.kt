package com.brinetia.ui.view.animated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import com.brinetia.common.extension.secondsInMillis
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * Quadratic Bezier at t: t=0 gives start, t=1 gives end, e.g. t=0.5, start 0, control 10, end 0
 * gives 5.
 */
private fun quadraticBezier(t: Float, start: Float, control: Float, end: Float): Float {
    return (1 - t).pow(2) * start + 2 * (1 - t) * t * control + t.pow(2) * end
}

/**
 * Composable function to move a content from one position to another with a quadratic Bezier curve animation.
 *
 * @param from Coordinates of the starting point of the movement. Can be `null`.
 * @param to Coordinates of the ending point of the movement. Can be `null`.
 * @param offset Optional control point of the curve. If not provided, uses the x-coordinate of the starting point and the y-coordinate of the ending point.
 * @param spec Animation specification for controlling the animation timing.
 * @param delayMillis Delay time in milliseconds before the animation starts.
 * @param content Composable content with a `Modifier` parameter `offset` applying the current animated offset and a float parameter `pos` representing the relative horizontal position.
 */
@Composable
fun Mover(from: LayoutCoordinates?, to: LayoutCoordinates?, offset: Offset? = null, spec: FiniteAnimationSpec<Float> = tween(
    durationMillis = secondsInMillis(1).toInt(),
    easing = LinearEasing
), delayMillis: Long = 0, content: @Composable (offset: Modifier, pos: Float) -> Unit) {
    // Nothing is drawn until both coordinates are known.
    if (from != null && to != null) {
        // Positions are relative to from, so the curve always starts at the origin.
        val startPos = remember { Offset(0f, 0f) }

        // Recomputed each composition, so a moving target shifts the end point mid-flight.
        val endPos = to.positionInRoot() - from.positionInRoot()

        // The default control (0, endPos.y) makes the path bend, moving vertically first then
        // horizontally.
        val control = offset ?: Offset(startPos.x, endPos.y)

        // Progress target goes from 0 to 1 once; animateFloatAsState supplies the curve parameter.
        var state by remember { mutableStateOf(0f) }

        val animatedTime by animateFloatAsState(
            targetValue = state,
            animationSpec = spec
        )

        // Changing delayMillis restarts the wait, but state is already 1 after the first run, so
        // no replay.
        LaunchedEffect(delayMillis) {
            delay(delayMillis)
            state = 1f
        }

        // The offset is in pixels, converted to dp below for Modifier.offset.
        val animatedOffset = Offset(
            x = quadraticBezier(animatedTime, startPos.x, control.x, endPos.x),
            y = quadraticBezier(animatedTime, startPos.y, control.y, endPos.y)
        )

        // pos is the horizontal fraction covered; when from and to share an x it is the curve's
        // progress.
        content(
            Modifier.offset(
                x = with(LocalDensity.current) { animatedOffset.x.toDp() },
                y = with(LocalDensity.current) { animatedOffset.y.toDp() }
            ),
            if (endPos.x != 0f) animatedOffset.x / endPos.x else animatedTime
        )
    }
}
