/*
 * Koin-style definition taking a scope and parameters; invoke always throws NullPointerException,
 * and only subclasses can construct it.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FactoryDefinitionHolder protected constructor(): Lambda<Any?>(0), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        throw NullPointerException()
    }
}
