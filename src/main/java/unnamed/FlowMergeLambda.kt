/*
 * A two-parameter suspend lambda that holds an array of flows and a transform. create builds a
 * fresh instance with the same flows and transform and the given completion, and stores the first
 * argument, the collector, in receiver. invoke does this, runs invokeSuspend with a successful
 * Unit result, and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class FlowMergeLambda(
    @JvmField
    val flows: Array<ValueFlow<*>>,
    @JvmField
    val transform: FlowTransform,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>
{
    var receiver: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows when the resume carried a failure.
        result.getOrThrow()
        val collector = receiver as FlowCollector<*>
        throw NullPointerException()
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = FlowMergeLambda(flows, transform, completion as Continuation<Any?>)
        lambda.receiver = value

        return lambda
    }

    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Unit>): Any? {
        val lambda = create(collector, completion) as FlowMergeLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }
}
