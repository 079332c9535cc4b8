package unnamed

import org.koin.core.scope.Scope

/**
 * Factory that creates a new instance on each call.
 */
class FactoryDefinition6 : ArityLambda<ProvidedInstance>(2), TwoArgFunction<Scope, ParameterHolder, ProvidedInstance> {
    /**
     * Uses neither the scope nor the parameters, and every call returns a new instance.
     */
    override fun invoke(
        factory: Scope,
        holder: ParameterHolder
    ): ProvidedInstance = ProvidedInstance()
}
