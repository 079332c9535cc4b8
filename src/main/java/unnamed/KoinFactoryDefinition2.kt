package unnamed

import kotlin.jvm.internal.Lambda
import unnamed.Scope

class KoinFactoryDefinition2 : Lambda<Any>(0), Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        throw NullPointerException()
    }
}
