/*
 * Koin definition lambda that creates ApiRepository from one dependency resolved by get().
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val apiRepositoryDefinition: Scope.(ParametersHolder) -> ApiRepository = { ApiRepository(get()) }
