package unnamed

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda as FunctionBase

class UnitLambda2 protected constructor() : FunctionBase<Unit>(0), Function1<Scope, Unit> {
    /**
     * Takes a Scope argument and does nothing.
     */
    @Override
    override fun invoke(p1: Scope) {
    }
}
