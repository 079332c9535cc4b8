/*
 * Holds the suspension state for a CollectingFlow.collect call. Each resume stores the result,
 * sets the highest bit of label, and calls collect again with null and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(
    val owner: CollectingFlow,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion)
{

    var label: Int = 0
    var result: Any? = null

    var collector: FlowCollector<*>? = null
    var flow: CollectingFlow? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return owner.collect(null, this)
    }
}
