package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

/**
 * Instance factory definition
 */
class ViewModelDefinition3(
) : (Scope, ParameterHolder) -> ScopedViewModel {
    /**
     * Called with the resolving Koin scope and any parameters supplied.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParameterHolder
    ): ScopedViewModel {
        throw NullPointerException()
    }
}
