/*
 * A Koin definition lambda that builds a ContextDependency from the Context resolved in the given
 * scope, with no qualifier. The supplied parameters are ignored.
 */
package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class ContextFactoryDefinition : LambdaBase<ContextDependency>(2),
    Function2<Scope, ParametersHolder, ContextDependency> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextDependency =
        ContextDependency(scope.get<Context>(Context::class, null, null))
}
