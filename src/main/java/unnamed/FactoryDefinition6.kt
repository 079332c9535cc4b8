package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import kotlin.jvm.internal.Lambda as ArityLambda
import kotlin.jvm.functions.Function2 as TwoArgFunction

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
