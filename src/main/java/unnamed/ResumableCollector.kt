package unnamed

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class ResumableCollector<T> : ValueCollector<Any?> {
    /**
     * Declared for Any?, so emit takes values of every type.
     */
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
