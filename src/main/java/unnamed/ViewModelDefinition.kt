package unnamed

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import kotlin.jvm.internal.Lambda as FunctionBase
import kotlin.jvm.functions.Function2 as TwoArgFunction
import org.koin.core.scope.Scope

/**
 * Protected constructor, so code outside this class cannot instantiate it directly.
 */
class ViewModelDefinition protected constructor() : FunctionBase<ProvidedViewModel>(0),
    TwoArgFunction<Scope, ParameterHolder, ProvidedViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParameterHolder
    ): ProvidedViewModel {
        throw NullPointerException()
    }
}
