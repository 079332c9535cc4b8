/*
 * Interface joining ReplayStream and FlowCollector, adding non-suspending tryEmit, reset and a
 * StateStream target.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface SharedChannel<T> : ReplayStream<T>, FlowCollector<T> {
    override suspend fun emit(value: T)

    fun tryEmit(value: T): Boolean

    fun reset()

    val target: StateStream
}
