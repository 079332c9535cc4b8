/*
 * Adds an animated shimmer sweep from the valentinilk shimmer library to an element when enabled,
 * styled by buttonTheme. The local shimmer(theme) wrapper creates a remembered shimmer bounded to
 * the element itself.
 */
package com.brinetia.ui.extension

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinetia.common.extension.secondsInMillis
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

fun Modifier.applyShimmer(enabled: Boolean): Modifier =
    then(if (enabled) Modifier.shimmer(theme = buttonTheme()) else Modifier)

/**
 * Each sweep lasts 600 ms after a delay of 2.secondsInMillis(), and the tween's delay repeats on
 * every restart. The three shader colors differ only in alpha, dipping to 0.4 in the middle of the
 * 100 dp band tilted by 50 degrees.
 */
fun buttonTheme(): ShimmerTheme {
    return defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
                delayMillis = 2.secondsInMillis().toInt(),
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        rotation = 50f,
        shaderColors = listOf(
            Color.Unspecified.copy(alpha = 1.0f),
            Color.Unspecified.copy(alpha = 0.4f),
            Color.Unspecified.copy(alpha = 1.0f),
        ),
        shaderColorStops = null,
        shimmerWidth = 100.dp,
    )
}

/**
 * composed is needed because rememberShimmer is composable, so each element gets its own
 * remembered shimmer.
 */
fun Modifier.shimmer(theme: ShimmerTheme): Modifier = composed {
    shimmer(rememberShimmer(ShimmerBounds.View, theme))
}
