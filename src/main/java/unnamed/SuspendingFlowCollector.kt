/*
 * A flow that, on each collect call, collects upstream into a MappingCollector wrapping the
 * downstream collector and transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendingFlowCollector(
    val upstream: ValueFlow<*>,
    val transform: ItemMapper
) : ValueFlow<ResultItem> {
    override suspend fun collect(downstream: FlowCollector<ResultItem>) {
        upstream.collect(MappingCollector(downstream, transform))
    }
}
