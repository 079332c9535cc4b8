package unnamed

/**
 * A function that returns [Unit].
 */
class UnitAction protected constructor() : LambdaBase<Unit>(0), UnaryFunction<ReceiverScope, Unit> {
    /**
     * Ignores receiver and returns Unit with no side effects.
     */
    override fun call(receiver: ReceiverScope): Unit {
        return Unit
    }
}
