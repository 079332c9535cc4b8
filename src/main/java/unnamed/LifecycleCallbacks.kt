/*
 * Ties a coroutine scope to lifecycle callbacks; the scope needs a Job in its context, or cancel
 * throws IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Cancels [handle] when stopped or destroyed. */
internal class LifecycleCallbacks(
   private val handle: CoroutineScope
): LifecycleListener {

    override fun onCreate() = Unit


    override fun onStop() = handle.cancel()


    override fun onDestroy() = handle.cancel()

}
