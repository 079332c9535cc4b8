package unnamed

import androidx.paging.PageEvent
import kotlinx.coroutines.flow.FlowCollector

class ItemEmitter : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No downstream collector is set, so emitting the result fails with a NullPointerException.
        val downstream: FlowCollector<Any?>? = null
        val result = (value as PageEvent<*>).a(null)
        downstream!!.emit(result)
    }
}
