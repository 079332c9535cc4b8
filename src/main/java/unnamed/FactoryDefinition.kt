package unnamed

import org.koin.core.scope.Scope

/**
 * Koin factory definition that never produces an instance
 */
val factoryDefinition: Scope.(DefinitionParameters) -> Any = { throw NullPointerException() }
