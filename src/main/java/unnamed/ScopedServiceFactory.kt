package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory function for creating a new [ScopedService].
 */
class ScopedServiceFactory : (Scope, ParametersHolder) -> ScopedService {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ScopedService {
        // Builds a new instance on every call and ignores the scope and the parameters.
        return ScopedService()
    }
}
