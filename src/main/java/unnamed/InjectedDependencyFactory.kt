/*
 * Koin factory that ignores both the scope and the parameters and builds a new InjectedDependency
 * on every call.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class InjectedDependencyFactory : Function2<Scope, ParametersHolder, InjectedDependency> {
    override fun invoke(scope: Scope, map: ParametersHolder): InjectedDependency {
        return InjectedDependency()
    }
}
