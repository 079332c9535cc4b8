package unnamed

import androidx.paging.PageEvent as s1
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class ItemEmitter : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // No downstream collector is set, so emitting the result fails with a NullPointerException.
        val downstream: ValueCollector<Any?>? = null
        val result = (value as s1<*>).a(null)
        downstream!!.emit(result)
    }
}
