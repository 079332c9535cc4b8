/*
 * A function object that accepts a Koin Scope and returns Unit, with an empty body.
 */
package unnamed

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class UnitLambda2 protected constructor() : Lambda<Unit>(0), Function1<Scope, Unit> {
    @Override
    override fun invoke(p1: Scope) {
    }
}
