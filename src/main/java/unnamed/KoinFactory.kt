/*
 * A Koin factory that builds a ResourceService from a dependency resolved by get() and ignores the
 * parameters.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val resourceServiceFactory: Scope.(ParametersHolder) -> ResourceService = {
    ResourceService(get())
}
