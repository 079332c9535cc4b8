package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResumableCollector<T> : FlowCollector<Any?> {
    /**
     * Declared for Any?, so emit takes values of every type.
     */
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
