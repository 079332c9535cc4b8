/*
 * A Koin scope callback that ignores its scope and does nothing.
 */
package unnamed

import org.koin.core.scope.Scope

internal class NoOpBlock : Function1<Scope, Unit> {

    override fun invoke(scope: Scope) = Unit
}
