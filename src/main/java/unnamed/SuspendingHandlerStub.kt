package unnamed

import kotlinx.coroutines.flow.Flow as ValueStream
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

/**
 * collect always throws NullPointerException and emits nothing.
 */
class SuspendingHandlerStub : ValueStream<Any?> {
    override suspend fun collect(collector: ValueCollector<Any?>) {
        throw NullPointerException()
    }
}
