package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import kotlin.jvm.internal.Lambda as FunctionBase

/**
 * The constructor is protected, so only subclasses can create instances.
 */
class FactoryDefinition4 protected constructor() : FunctionBase<Any>(0), Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, it: ParameterHolder): Any = throw NullPointerException()
}
