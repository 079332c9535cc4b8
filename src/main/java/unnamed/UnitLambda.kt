/*
 * A one-argument lambda that ignores its ReceiverScope and just returns Unit. Construction is
 * protected.
 */
package unnamed

import kotlin.jvm.functions.Function1

/**
 * A lambda that returns [Unit].
 */
class UnitLambda protected constructor() : LambdaBase<Unit>(0), Function1<ReceiverScope, Unit> {
    override fun invoke(receiver: ReceiverScope): Unit {
        return Unit
    }
}
