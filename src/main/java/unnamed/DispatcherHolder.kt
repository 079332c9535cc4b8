/*
 * Exposes the coroutine IO and Default dispatchers as shared properties.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    val ioDispatcher = Dispatchers.IO
    val defaultDispatcher = Dispatchers.Default
}
