/*
 * Lets a Compose effect remove a Runnable still pending on its Handler when disposed.
 */
package com.brinetia.ui.time

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult

class HandlerDisposable(
  private val handler: Handler,
  private val runnable: Runnable,
) : DisposableEffectResult {
  override fun dispose() {
    handler.removeCallbacks(runnable)
  }
}
