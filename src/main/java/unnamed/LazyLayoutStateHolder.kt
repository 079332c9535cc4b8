/*
 * Holds one Compose MutableIntervalList of nullable entries, created per instance.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.MutableIntervalList

class LazyLayoutStateHolder : LazyContentHolder {
  val layoutState = MutableIntervalList<Any?>()
}
