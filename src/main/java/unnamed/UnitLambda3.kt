/*
 * Function over a Koin Scope that does nothing and returns Unit.
 */
package unnamed

import org.koin.core.scope.Scope

class UnitLambda3 : Function1<Scope, Unit> {
  override fun invoke(scope: Scope) = Unit
}
