package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

val singleDefinition: Scope.(DefinitionParameters) -> Any = { throw NullPointerException() }
