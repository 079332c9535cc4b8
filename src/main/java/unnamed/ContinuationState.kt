/*
 * Holds a state machine's label and result; resuming stores the Result, sets the label's sign bit,
 * and calls owner.process with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContinuationState(
    private val owner: StateMachineOwner,
    initialInstance: Continuation<Any?>?,
) : ContinuationImpl(initialInstance) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.process(null, this)
    }
}
