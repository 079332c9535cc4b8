/*
 * Koin factory lambda taking a scope and parameters; each invoke throws NullPointerException
 * instead of returning.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class FactoryDefinition4 protected constructor() : Lambda<Any>(0), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any = throw NullPointerException()
}
