/*
 * Implements a one-argument function that ignores the given Koin Scope and returns Unit.
 */
package unnamed

import org.koin.core.scope.Scope

class UnitLambda4 : Function1<Scope, Unit> {
    override fun invoke(scope: Scope): Unit = Unit
}
