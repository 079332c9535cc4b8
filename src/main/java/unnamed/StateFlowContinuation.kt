/*
 * Holds the suspension state for a StateCollector.emit call. Each resume records the result, sets
 * the highest bit of label, and calls emit again with null and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import com.brinetia.deeplink.feature.viewmodel.StateCollector

class StateFlowContinuation(
    val flow: StateCollector,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion)
{

    var label: Int = 0
    var result: Any? = null

    var owner: StateCollector? = null
    var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return flow.emit(null, this)
    }
}
