/*
 * Koin definition function mapping a scope and injected parameters to an AppViewModel instance.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class KoinViewModelDefinition : Function2<Scope, ParametersHolder, AppViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppViewModel {
        TODO()
    }
}
