package unnamed

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class SuspendingFlowCollector(
    val upstream: ValueFlow<*>,
    val transform: ItemMapper
) : ValueFlow<ResultItem> {
    override suspend fun collect(downstream: ValueCollector<ResultItem>) {
        // Wraps downstream so that every upstream item passes through transform first.
        upstream.collect(MappingCollector(downstream, transform))
    }
}
