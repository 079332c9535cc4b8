package unnamed

import org.koin.core.parameter.ParametersHolder as DefinitionParams
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.scope.Scope

class FactoryDefinition2 protected constructor() : LambdaBase<ScopedService>(0),
    BinaryFunction<Scope, DefinitionParams, ScopedService> {
    override fun invoke(scope: Scope, params: DefinitionParams): ScopedService =
        throw NullPointerException()
}
