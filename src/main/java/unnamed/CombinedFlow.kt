/*
 * A flow that combines the given flows. Each collect passes the array, a CombineArrayFactory over
 * it and a CombineTransform to combineInternal on the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedFlow(val flows: Array<out ValueFlow<CombinedState>>) : ValueFlow<CombinedState> {
    override suspend fun collect(collector: FlowCollector<CombinedState>) {
        val combine = CombineTransform(null)
        val flow = CombineArrayFactory(flows)
        collector.combineInternal(flows, flow, combine)
    }
}
