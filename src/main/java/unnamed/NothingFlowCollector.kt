/*
 * FlowCollector whose emit always throws NullPointerException instead of collecting the value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NothingFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
