package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParams

/**
 * Calling invoke always throws NotImplementedError.
 */
internal class KoinViewModelDefinition : Function2<Scope, DefinitionParams, AppViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParams): AppViewModel {
        TODO()
    }
}
