package unnamed

import org.koin.core.scope.Scope

val singleDefinition: Scope.(DefinitionParameters) -> Any = { throw NullPointerException() }
