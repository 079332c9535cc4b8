package unnamed

import androidx.paging.PageEvent as s1
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] of paging values whose [emit] always throws.
 */
class PagingDataCollector : FlowCollector<s1<Any>> {
    /**
     * Any paging value emitted here causes a NullPointerException.
     */
    override suspend fun emit(value: s1<Any>) {
        throw NullPointerException()
    }
}
