package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as FactoryParams

/**
 * Returns a new RepositoryImpl on every call, ignoring scope and params.
 */
class FactoryDefinition : (Scope, FactoryParams) -> RepositoryImpl {
    override fun invoke(
        scope: Scope,
        holder: FactoryParams
    ): RepositoryImpl {
        return RepositoryImpl()
    }
}
