/*
 * Wraps a flow so that each collection runs through a fresh AbortingCollector built from the scope
 * and the caller's collector. A FlowAbortException ends collection normally only when its owner is
 * that same instance, compared by identity, so any other abort still propagates.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(val scope: CollectScope, val downstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val abortingCollector = AbortingCollector(scope, collector)
        try {
            downstream.collect(abortingCollector)
        } catch (e: FlowAbortException) {
            // Only the abort raised by this collection ends it quietly
            if (e.owner !== abortingCollector) throw e
        }
    }
}
