package unnamed

import androidx.compose.foundation.gestures.ScrollScope as m3
import androidx.compose.runtime.Stable as StableContract

/**
 * Performs a fling on the receiving scope.
 */
@StableContract
internal interface FlingScroller {

    /**
     * Given a [initialVelocity], perform a fling with the scope of the [m3].
     *
     * @param initialVelocity the initial velocity to start the fling with
     */
    suspend fun m3.fling(initialVelocity: Float): Float
}
