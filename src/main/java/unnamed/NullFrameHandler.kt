/*
 * A Koin scope callback whose invoke throws NullPointerException for every scope.
 */
package unnamed

import org.koin.core.scope.Scope

class NullFrameHandler protected constructor() : LambdaBase<Unit>(0), (Scope) -> Unit {
  override fun invoke(scope: Scope) {
    throw NullPointerException()
  }
}
