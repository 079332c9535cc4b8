package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

val factoryDefinition: Scope.(DefinitionParameters) -> Any = { throw NullPointerException() }
