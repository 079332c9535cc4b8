/*
 * A Koin definition function that ignores its scope and parameters and returns a new
 * RepositoryImpl on each call.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FactoryDefinition : (Scope, ParametersHolder) -> RepositoryImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): RepositoryImpl {
        return RepositoryImpl()
    }
}
