package com.brinetia.ui.time

/**
 * Simple [Runnable] implementation that invokes the provided [function] block.
 */
internal class FunctionRunnable(
  private val function: () -> Unit,
) : Runnable {
  /**
   * Executes the wrapped [function].
   */
  override fun run() {
    // Lets a Kotlin lambda be posted to an Android Handler.
    function()
  }
}
