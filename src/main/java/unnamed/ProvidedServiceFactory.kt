package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ScopeParameters

/**
 * Scope and parameters are ignored; every call returns a new ProvidedService.
 */
class ProvidedServiceFactory : Lambda<ProvidedService>(2), Function2<Scope, ScopeParameters, ProvidedService> {
    override fun invoke(scope: Scope, parameters: ScopeParameters): ProvidedService {
        return ProvidedService()
    }
}
