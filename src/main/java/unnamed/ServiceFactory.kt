package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin factory definition that creates a new [FactoryService] each time it is resolved.
 */
val factoryServiceDefinition: Scope.(ParametersHolder) -> FactoryService = { FactoryService() }
