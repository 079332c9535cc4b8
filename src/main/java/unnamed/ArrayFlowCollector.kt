package unnamed

import kotlinx.coroutines.flow.Flow as DataFlow

/**
 * Collecting this flow never emits values.
 */
class ArrayFlowCollector : DataFlow<Any?> {
    override suspend fun collect(collector: DataCollector) {
        // Collecting always fails with a NullPointerException.
        throw NullPointerException()
    }
}
