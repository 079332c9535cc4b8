package unnamed

import androidx.paging.PageEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] of paging values whose [emit] always throws.
 */
class PagingDataCollector : FlowCollector<PageEvent<Any>> {
    /**
     * Any paging value emitted here causes a NullPointerException.
     */
    override suspend fun emit(value: PageEvent<Any>) {
        throw NullPointerException()
    }
}
