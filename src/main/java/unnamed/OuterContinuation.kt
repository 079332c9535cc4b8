/*
 * Coroutine continuation for ContinuationOwner.runStep: on resume it stores the result, sets the
 * label's sign bit and re-enters runStep with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OuterContinuation(
    @JvmField val outer: ContinuationOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        return outer.runStep(null, this)
    }
}
