package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as FactoryParams

/**
 * Koin factory definition that creates a new [FactoryService] each time it is resolved.
 */
val factoryServiceDefinition: Scope.(FactoryParams) -> FactoryService = { FactoryService() }
