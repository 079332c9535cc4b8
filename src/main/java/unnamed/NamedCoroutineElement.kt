/*
 * Coroutine context element, found via context[NamedCoroutineElement], carrying a mutable pending
 * flag that starts false.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class NamedCoroutineElement: AbstractCoroutineContextElement(KEY) {
    companion object KEY : CoroutineContext.Key<NamedCoroutineElement>
    var pendingFlag: Boolean = false
}
