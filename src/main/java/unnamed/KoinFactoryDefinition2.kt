package unnamed

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as ParameterHolder

class KoinFactoryDefinition2 : Lambda<Any>(0), Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        throw NullPointerException()
    }
}
