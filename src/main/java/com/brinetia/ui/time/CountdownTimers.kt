package com.brinetia.ui.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import unnamed.CallbackCountDownTimer
import unnamed.TimeUtils

/**
 * Counts down from [durationMillis], ticking every [interval], and calls [onFinish] when done.
 * [content] receives the remaining time.
 */
@Composable
fun countdownTimer(
  durationMillis: Long,
  onFinish: () -> Unit,
  interval: Long = TimeUtils.secondsToMillis(1),
  content: @Composable (remainingMillis: Long) -> Unit,
) {
  // Starts at the full duration, so content shows durationMillis before the first tick arrives.
  val remainingMillis: MutableState<Long> = remember { mutableStateOf(durationMillis) }
  val timer: MutableState<CallbackCountDownTimer> =
    remember {
      // This first timer is never started; the effect below cancels and replaces it on entry.
      mutableStateOf(CallbackCountDownTimer(durationMillis, interval, { remainingMillis.value = it }, onFinish))
    }

  // Restarts the timer whenever its inputs change and stops it on dispose
  DisposableEffect(durationMillis, interval, onFinish) {
    // Cancel the previous timer before replacing it, or its ticks and onFinish would keep firing
    // alongside the new one.
    timer.value.cancel()
    timer.value = CallbackCountDownTimer(durationMillis, interval, { remainingMillis.value = it }, onFinish)
    timer.value.start()

    onDispose {
      timer.value.cancel()
    }
  }

  content(remainingMillis.value)
}
