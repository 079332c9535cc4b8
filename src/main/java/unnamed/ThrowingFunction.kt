/*
 * Function over a Koin Scope with a protected constructor; invoke throws instead of returning.
 */
package unnamed

import org.koin.core.scope.Scope

class ThrowingFunction protected constructor() : (Scope) -> Unit {
    override fun invoke(scope: Scope) {
        throw null!!
    }
}
