/*
 * Flow of nullable values whose collect emits the items of an Iterable to the collector one by
 * one, in iteration order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IteratorFlow : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val list: Iterable<Any?> = throw null!!
        for (item in list) {
            collector.emit(item)
        }
    }
}
