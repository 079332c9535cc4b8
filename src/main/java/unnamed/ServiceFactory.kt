package unnamed

import org.koin.core.scope.Scope

/**
 * Koin factory definition that creates a new [FactoryService] each time it is resolved.
 */
val factoryServiceDefinition: Scope.(FactoryParams) -> FactoryService = { FactoryService() }
