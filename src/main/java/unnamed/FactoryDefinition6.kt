package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * Factory that creates a new instance on each call.
 */
class FactoryDefinition6 : Lambda<ProvidedInstance>(2), Function2<Scope, ParametersHolder, ProvidedInstance> {
    /**
     * Uses neither the scope nor the parameters, and every call returns a new instance.
     */
    override fun invoke(
        factory: Scope,
        holder: ParametersHolder
    ): ProvidedInstance = ProvidedInstance()
}
