package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.scope.Scope

class ContextFactoryDefinition : LambdaBase<ContextDependency>(2),
    BinaryFunction<Scope, DefinitionParams, ContextDependency> {
    /**
     * Resolves Context from scope with no qualifier or parameters. params is not used.
     */
    override fun invoke(scope: Scope, params: DefinitionParams): ContextDependency =
        ContextDependency(scope.get<Context>(Context::class, null, null))
}
