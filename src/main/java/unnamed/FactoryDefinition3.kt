package unnamed

import org.koin.core.scope.Scope

val factoryDefinition: Scope.(DefinitionParameters) -> Any = { throw NullPointerException() }
