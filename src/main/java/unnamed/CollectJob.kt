/*
 * A suspend job that collects one of several paging flows into a PagingEvent tied to its index,
 * and counts down a counter that all the jobs share.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import androidx.paging.UnbatchedFlowCombiner
import java.util.concurrent.atomic.AtomicInteger

internal class CollectJob<T : Any>(
    private val flow: Flow<PagingEvent<T>>,
    private val remaining: AtomicInteger,
    private val scope: Completable,
    private val pagingData: UnbatchedFlowCombiner<*, *>,
    private val index: Int
) : suspend (LaunchScope) -> Unit {
    override suspend operator fun invoke(launchScope: LaunchScope) {
        // The decrement sits in finally, so a collector that fails or is cancelled still counts
        // down; remaining must start at the number of jobs for the last one to complete the scope
        // with null.
        try {
            flow.collect(PagingEvent(pagingData, index))
        } finally {
            // Complete the result once collection finishes for all flows.
            if (remaining.decrementAndGet() == 0) scope.complete(null)
        }
    }
}
