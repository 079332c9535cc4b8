package unnamed

import kotlin.jvm.functions.Function1 as UnaryFunction

/**
 * A lambda that returns [Unit].
 */
class UnitLambda protected constructor() : LambdaBase<Unit>(0), UnaryFunction<ReceiverScope, Unit> {
    /**
     * Ignores receiver and returns Unit with no side effects.
     */
    override fun invoke(receiver: ReceiverScope): Unit {
        return Unit
    }
}
