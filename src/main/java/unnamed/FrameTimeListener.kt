/*
 * A single-method Modifier element that receives frame times in nanoseconds and can be written as
 * a lambda.
 */
package unnamed

import androidx.compose.ui.Modifier

public fun interface FrameTimeListener : Modifier.Element {
  public fun onFrameTime(frameTimeNanos: Long)
}
