package unnamed

import android.content.Context

class ContextFactoryDefinition : LambdaBase<ContextDependency>(2),
    BinaryFunction<unnamed.Scope, DefinitionParams, ContextDependency> {
    /**
     * Resolves Context from scope with no qualifier or parameters. params is not used.
     */
    override fun call(scope: unnamed.Scope, params: DefinitionParams): ContextDependency =
        ContextDependency(scope.get<Context>(Context::class, null, null))
}
