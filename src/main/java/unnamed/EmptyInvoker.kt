package unnamed

import kotlin.jvm.internal.Lambda as ArityLambda
import kotlin.jvm.functions.Function0 as NoArgFunction
import kotlin.Unit as UnitResult

/**
 * Zero-arity function. Every call to invoke throws NullPointerException.
 */
class EmptyInvoker protected constructor() : ArityLambda<UnitResult>(0), NoArgFunction<UnitResult> {

    override fun invoke(): UnitResult {
        throw NullPointerException()
    }
}
