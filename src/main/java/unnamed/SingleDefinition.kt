/*
 * Koin scope definition lambda that throws NullPointerException every time it is invoked.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val singleDefinition: Scope.(ParametersHolder) -> Any = { throw NullPointerException() }
