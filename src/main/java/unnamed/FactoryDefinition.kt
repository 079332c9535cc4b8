package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

/**
 * Koin factory definition that never produces an instance
 */
val factoryDefinition: Scope.(DefinitionParameters) -> Any = { throw NullPointerException() }
