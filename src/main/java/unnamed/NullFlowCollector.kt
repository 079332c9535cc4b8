/*
 * A flow whose collection always fails at once with a NullPointerException and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullFlowCollector : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>): Unit {
        throw NullPointerException()
    }
}
