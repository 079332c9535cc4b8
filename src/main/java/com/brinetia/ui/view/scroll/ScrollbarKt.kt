/*
 * Draws a rounded vertical scrollbar thumb on top of a composable's content, following a
 * ScrollState. The thumb shows while scrolling or briefly after each ON_RESUME event. It fades in
 * over 300 ms and fades out over 500 ms after a 1000 ms wait. The draw lambda reads the scroll
 * value and the animated alpha at draw time, so scrolling and fading redraw without building a new
 * lambda.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.brinetia.ui.lifecycle.launchOnLifecycleEvent
import kotlinx.coroutines.delay

fun Modifier.verticalScrollbar(
    state: ScrollState,
    width: Dp = 4.dp,
    thumbAlpha: Float = 0.2f,
    trackColor: Color = Color.Unspecified,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
) = composed {
    val fadeInOutTime = 300
    val fadeOutDelay = 1000
    val fadeOutDuration = 500

    val hasVisibleKey = remember { mutableStateOf(false) }
    // Either source keeps the thumb shown: the resume flag or an active scroll gesture.
    val visibleState = hasVisibleKey.value || state.isScrollInProgress

    // The spec is picked from the current target. Fading in takes 300 ms, and fading out waits
    // 1000 ms before its 500 ms tween, so a scroll that starts during that wait sends alpha back
    // toward 1 at once.
    val alpha = animateFloatAsState(
        targetValue = if (visibleState) 1f else 0f,
        animationSpec = if (visibleState) tween(fadeInOutTime)
        else tween(fadeOutDuration, fadeOutDelay),
    )

    // Briefly show the scrollbar every time the screen is resumed
    launchOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        // The flag stays true for only 300 ms, but the fade-out delay starts when it clears, so
        // the thumb stays fully visible for about 1.3 s after a resume.
        hasVisibleKey.value = true
        delay(300)
        hasVisibleKey.value = false
    }

    // The keys include the alpha State object itself, not its value, so animation frames do not
    // rebuild the lambda.
    drawWithContent(
        remember(
            offset,
            thumbAlpha,
            state,
            width,
            trackColor,
            alpha,
        ) {
            // Drawing the content before the thumb keeps the thumb on top. The thumb length is
            // thumbAlpha of the track; its offset follows the scroll value over the maximum.
            val drawScrollbar: ContentDrawScope.() -> Unit = {
                drawContent()
                val trackLength = size.height - offset.y.toPx() * 2
                val thumbLength = thumbAlpha * trackLength
                val thumbTop = offset.y.toPx() + (trackLength - thumbLength) * (state.value.toFloat() / state.maxValue)
                val thumbLeft = size.width - width.toPx() - offset.x.toPx()
                drawRoundRect(trackColor, Offset(thumbLeft, thumbTop), Size(width.toPx(), thumbLength),
                    CornerRadius(width.toPx(), width.toPx()), alpha = alpha.value)
            }
            // For example, height 1000 px, offset.y 0 and thumbAlpha 0.2 give a 200 px thumb; at
            // half the maximum scroll its top is (1000 - 200) * 0.5 = 400 px.
            drawScrollbar
        },
    )
}
