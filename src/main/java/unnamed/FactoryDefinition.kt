package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin factory definition that never produces an instance
 */
val factoryDefinition: Scope.(ParametersHolder) -> Any = { throw NullPointerException() }
