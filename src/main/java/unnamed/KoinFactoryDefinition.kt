package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParams

/**
 * Calling invoke always throws NotImplementedError.
 */
internal class KoinFactoryDefinition : Function2<Scope, DefinitionParams, Any?> {
    override fun invoke(p1: Scope, p2: DefinitionParams): Any? {
        TODO()
    }
}
