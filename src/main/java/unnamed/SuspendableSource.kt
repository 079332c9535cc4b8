package unnamed

import kotlinx.coroutines.Job as CancellableJob

/**
 * value reads without suspending; awaitValue suspends. Either may yield null.
 */
interface SuspendableSource<out State> : CancellableJob {

    val value: State?

    suspend fun awaitValue(): State?
}
