package com.brinetia.ui.view.animated

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.ui.time.toggleEvery

/**
 * Repeatedly shakes its content while [enabled] is true
 * @param modifier The modifier to be applied to the [Shaker]
 * @param enabled True if [Shaker] should be apply the shake movement
 * @param toggleEnabled Boolean that specifies if the time toggle must be applied while the view is being shown
 * @param onDuration Duration (millis) of the toggle's 'on' phase (time the animation will be shaking)
 * @param offDuration Duration (millis) of the toggle's 'off' phase (time the animation will be still)
 * @param angle The angle (degrees) of [Shaker]'s shaking
 * @param duration The duration (millis) of [Shaker]'s shake animation
 * @param content The content [Shaker] will be shaking
 */
@Composable
fun Shaker(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    toggleEnabled: Boolean = true,
    onDuration: Long = 1.secondsInMillis(),
    offDuration: Long = 3.secondsInMillis(),
    angle: Float = 10F,
    duration: Int = 50,
    content: @Composable BoxScope.() -> Unit
) {
    // Called even when toggleEnabled is false, in which case its result is ignored.
    val timerToggle = toggleEvery(
        shownDelay = onDuration,
        hiddenDelay = offDuration,
        false
    )

    // With toggleEnabled false the content shakes for as long as enabled is true; otherwise it
    // shakes only during the timer's 'on' phase.
    val shake = enabled && (!toggleEnabled || timerToggle)

    val infiniteTransition = rememberInfiniteTransition()
    // When shake is false both bounds are 0, so the transition keeps running but the angle stays
    // at 0. With the defaults it swings from -10 to 10 degrees in 50ms and back, so each full
    // cycle takes 100ms.
    val currentAngle by infiniteTransition.animateFloat(
        initialValue = if (shake) -angle else 0F,
        targetValue = if (shake) angle else 0F,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = duration,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Rotation is applied when drawing, so the layout size does not change.
    Box(modifier = modifier.graphicsLayer { rotationZ = currentAngle }) {
        content()
    }
}
