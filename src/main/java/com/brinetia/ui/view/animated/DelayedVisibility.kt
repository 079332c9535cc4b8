package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * A composable function that controls the visibility of content with a delay and animation.
 *
 * This composable function displays its content after a specified delay with enter and exit animations.
 *
 * @param modifier Modifier for customizing the appearance and behavior of the component.
 * @param delayMillis The delay in milliseconds before the content becomes visible. Default is 100 ms.
 * @param enter Enter animation transition to be applied when the content becomes visible.
 * @param exit Exit animation transition to be applied when the content is removed.
 * @param content The content to be displayed.
 */
@Composable
fun DelayedVisibility(modifier: Modifier = Modifier, delayMillis: Long = 100, enter: EnterTransition = fadeIn() + expandIn(), exit: ExitTransition = shrinkOut() + fadeOut(), content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Starts hidden so AnimatedVisibility plays the enter transition once the delay ends.
    var visible by remember { mutableStateOf(false) }
    // Keyed on a constant, so the delay runs once per entry into composition; a later delayMillis
    // change does not restart it.
    LaunchedEffect(true) {
        delay(delayMillis)
        // Once true, nothing sets it back, so the exit transition runs only if the whole
        // composable is removed.
        visible = true
    }
    // Leaving visible false for the delay keeps content out of layout until then.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}
