package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.brinetia.ui.lifecycle.launchOnLifecycleEvent
import kotlinx.coroutines.delay

/**
 * Shows the scrollbar while the user scrolls and for a short flash on each resume, then fades it
 * out.
 */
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
    // Visible if either the resume flash is active or a scroll is in progress.
    val visibleState = hasVisibleKey.value || state.isScrollInProgress

    // Fading in takes 300 ms; fading out waits 1000 ms, then takes 500 ms.
    val alpha = animateFloatAsState(
        targetValue = if (visibleState) 1f else 0f,
        animationSpec = if (visibleState) tween(fadeInOutTime)
        else tween(fadeOutDuration, fadeOutDelay),
    )

    // Briefly show the scrollbar every time the screen is resumed
    launchOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        hasVisibleKey.value = true
        delay(300)
        hasVisibleKey.value = false
    }

    // Keyed on every input so the draw lambda is rebuilt only when one changes; alpha is a State
    // object, so animation frames do not rebuild it.
    drawWithContent(
        remember(
            offset,
            thumbAlpha,
            state,
            width,
            trackColor,
            alpha,
        ) {
            ScrollbarDrawLambda(offset, thumbAlpha, state, width, trackColor, alpha)
        },
    )
}
