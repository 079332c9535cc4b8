/*
 * Wraps content in a Box that shrinks while pressed and calls onClick on tap. Tap detection emits
 * Press, Release and Cancel into one remembered interaction source. That source drives both the
 * pressed flag behind the scale animation and the indication, so both follow the same gesture.
 * Accessibility gets its own click action through semantics.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/**
 * Animates press scale for pressable content.
 */
@Composable
fun scaleOnPress(
  modifier: Modifier = Modifier,
  pressedScale: Float = 0.97F,
  animationSpec: AnimationSpec<Float> = spring(),
  indication: Indication? = LocalIndication.current,
  onClick: () -> Unit,
  content: @Composable BoxScope.() -> Unit,
) {
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  // Animates toward pressedScale while pressed and back to 1 afterwards. With the default 0.97, a
  // 100 px wide box draws about 97 px wide.
  val scale by animateFloatAsState(
    targetValue = if (isPressed) pressedScale else 1f,
    animationSpec = animationSpec,
  )
  // pointerInput(Unit) is never restarted, so its gesture block reads the latest onClick through
  // state instead of keeping the one from the first composition.
  val currentOnClick by rememberUpdatedState(onClick)

  // graphicsLayer comes first, so the scale covers the caller's modifier and the indication too.
  // It changes drawing only, not layout size.
  Box(
    modifier =
      Modifier
        .graphicsLayer(scaleX = scale, scaleY = scale)
        .then(modifier)
        .indication(interactionSource, indication)
        .pointerInput(Unit) {
          detectTapGestures(
            onPress = { offset ->
              val press = PressInteraction.Press(offset)
              interactionSource.emit(press)
              if (tryAwaitRelease()) {
                interactionSource.emit(PressInteraction.Release(press))
              } else {
                interactionSource.emit(PressInteraction.Cancel(press))
              }
            },
            onTap = { currentOnClick() },
          )
        }.semantics(mergeDescendants = true) {
          // Returning true reports the action as handled.
          this.onClick(action = {
            onClick()
            true
          })
        },
  ) {
    content()
  }
}
