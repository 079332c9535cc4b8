package unnamed

import androidx.paging.PageEvent
import kotlinx.coroutines.flow.FlowCollector

class ItemEmitter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The result is passed on to the downstream collector this emitter was created with.
        val result = (value as PageEvent<*>).a(null)
        downstream.emit(result)
    }
}
