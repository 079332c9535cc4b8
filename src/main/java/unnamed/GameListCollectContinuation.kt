/*
 * Continuation for PagingDataCollector.emit: on each resume it stores the incoming Result, sets
 * the sign bit of label, then calls owner.emit again with a null value and itself as continuation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GameListCollectContinuation(
        val owner: PagingDataCollector,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var collector: FlowCollector<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
