/*
 * Koin definition lambda that ignores its scope and parameters and returns a new ProvidedService
 * on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ProvidedServiceFactory : Lambda<ProvidedService>(2), Function2<Scope, ParametersHolder, ProvidedService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProvidedService {
        return ProvidedService()
    }
}
