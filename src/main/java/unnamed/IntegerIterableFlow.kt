package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the values of an integer range. No range is held, so collecting fails before the first element.
 */
class IntegerIterableFlow : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        val iterator: IntIterator = throw NullPointerException()
        // The loop pulls with nextInt and emits each value in order until hasNext is false.
        while (iterator.hasNext()) {
            collector.emit(iterator.nextInt())
        }
    }
}
