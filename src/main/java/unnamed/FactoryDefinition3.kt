/*
 * Koin scope definition lambda that throws NullPointerException whenever it is invoked.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val factoryDefinition: Scope.(ParametersHolder) -> Any = { throw NullPointerException() }
