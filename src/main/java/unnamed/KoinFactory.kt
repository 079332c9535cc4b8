package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

/**
 * The one constructor dependency is resolved from the scope, and the parameters are ignored.
 */
val resourceServiceFactory: Scope.(DefinitionParameters) -> ResourceService = {
    ResourceService(get())
}
