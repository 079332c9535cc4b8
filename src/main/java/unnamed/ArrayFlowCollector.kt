package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Collecting this flow never emits values.
 */
class ArrayFlowCollector : Flow<Any?> {
    override suspend fun collect(collector: DataCollector) {
        // Collecting always fails with a NullPointerException.
        throw NullPointerException()
    }
}
