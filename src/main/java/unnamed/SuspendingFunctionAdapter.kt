/*
 * Collector that passes each emitted paging update, together with two null arguments, to a library
 * call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendingFunctionAdapter : FlowCollector<PagingUpdate> {
    override suspend fun emit(value: PagingUpdate) {
        androidx.paging.h2.a(null, null, value)
    }
}
