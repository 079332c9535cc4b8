package unnamed

import unnamed.Scope

/**
 * The one constructor dependency is resolved from the scope, and the parameters are ignored.
 */
val resourceServiceFactory: Scope.(DefinitionParameters) -> ResourceService = {
    ResourceService(get())
}
