/*
 * Koin factory function over a scope and its parameters whose invoke always throws
 * NullPointerException.
 */
package unnamed

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

class KoinFactoryDefinition2 : Lambda<Any>(0), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        throw NullPointerException()
    }
}
