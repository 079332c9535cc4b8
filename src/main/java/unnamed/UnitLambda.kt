package unnamed

/**
 * A lambda that returns [Unit].
 */
class UnitLambda protected constructor() : LambdaBase<Unit>(0), UnaryFunction<ReceiverScope, Unit> {
    /**
     * Ignores receiver and returns Unit with no side effects.
     */
    override fun call(receiver: ReceiverScope): Unit {
        return Unit
    }
}
