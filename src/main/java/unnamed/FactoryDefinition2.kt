/*
 * A Koin definition lambda typed to produce a ScopedService, whose invoke ignores its scope and
 * parameters and always throws NullPointerException. Its constructor is protected.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class FactoryDefinition2 protected constructor() : LambdaBase<ScopedService>(0),
    Function2<Scope, ParametersHolder, ScopedService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScopedService =
        throw NullPointerException()
}
