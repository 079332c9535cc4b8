package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Stable

/**
 * Performs a fling on the receiving scope.
 */
@Stable
internal interface FlingScroller {

    /**
     * Given a [initialVelocity], perform a fling with the scope of the [ScrollScope].
     *
     * @param initialVelocity the initial velocity to start the fling with
     */
    suspend fun ScrollScope.fling(initialVelocity: Float): Float
}
