package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Instance factory definition
 */
class ViewModelDefinition3(
) : (Scope, ParametersHolder) -> ScopedViewModel {
    /**
     * Called with the resolving Koin scope and any parameters supplied.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): ScopedViewModel {
        throw NullPointerException()
    }
}
