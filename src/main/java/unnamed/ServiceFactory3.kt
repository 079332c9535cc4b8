package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as FactoryParameters

/**
 * Builds an ApiRepository whose one argument is resolved from the Koin scope. The factory
 * parameters are ignored.
 */
val apiRepositoryDefinition: Scope.(FactoryParameters) -> ApiRepository = { ApiRepository(get()) }
