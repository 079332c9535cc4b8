package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ScopeParameters

/**
 * invoke always throws NullPointerException and never returns.
 */
internal class FactoryDefinitionHolder protected constructor(): Lambda<Any?>(0), Function2<Scope, ScopeParameters, Any?> {
    override fun invoke(scope: Scope, parameters: ScopeParameters): Any? {
        throw NullPointerException()
    }
}
