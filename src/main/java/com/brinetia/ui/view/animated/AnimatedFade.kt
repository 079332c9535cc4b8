/*
 * Reveals content through AnimatedVisibility only after a delay. Visibility starts false, and a
 * one-shot coroutine waits delayMillis and then sets it true, so the enter transition (fade plus
 * vertical expand by default) runs once. Nothing sets it back to false, so the content stays
 * shown.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Wraps content in a transition that reveals it after [delayMillis].
 */
@Composable
fun animatedFade(
  modifier: Modifier = Modifier,
  delayMillis: Long = 100L,
  enter: EnterTransition = fadeIn() + expandVertically(),
  content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
  val visible: MutableState<Boolean> = remember { mutableStateOf(false) }
  // Keyed on a constant, so the delay runs once each time this enters composition; a later
  // delayMillis change has no effect.
  LaunchedEffect(true) {
    delay(delayMillis)
    visible.value = true
  }
  AnimatedVisibility(
    visible = visible.value,
    modifier = modifier,
    enter = enter,
  ) {
    content()
  }
}
