package unnamed

import androidx.compose.foundation.lazy.layout.MutableIntervalList as y0

/**
 * Exposes one lazy layout state holding nullable values.
 */
class LazyLayoutStateHolder : LazyContentHolder {
  val layoutState = y0<Any?>()
}
