/*
 * Exposes a composable flag that starts at static and then flips on a main-thread Handler timer.
 * Each flip changes the effect key, so the old post is removed and the next one is scheduled.
 */
@file:JvmName("CountdownState")

package com.brinetia.ui.time

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun isFinished(
  durationMillis: Long,
  startTime: Long = durationMillis,
  static: Boolean = true,
): Boolean {
  val shouldEndState: MutableState<Boolean> = remember { mutableStateOf(static) }
  var shouldEnd: Boolean by shouldEndState

  // Flips the state after a delay; the effect restarts on every flip
  DisposableEffect(shouldEnd) {
    val handler = Handler(Looper.getMainLooper())
    val runnable = FunctionRunnable { shouldEnd = !shouldEnd }
    // While true the next flip waits durationMillis, and while false it waits startTime. With the
    // defaults (static true, startTime equal to durationMillis), a 500 value toggles every 500 ms.
    handler.postDelayed(runnable, if (shouldEnd) durationMillis else startTime)

    HandlerDisposable(handler, runnable)
  }

  return shouldEnd
}
