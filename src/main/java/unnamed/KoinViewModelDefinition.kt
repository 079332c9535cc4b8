package unnamed

import org.koin.core.scope.Scope

/**
 * Calling invoke always throws NotImplementedError.
 */
internal class KoinViewModelDefinition : Function2<Scope, DefinitionParams, AppViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParams): AppViewModel {
        TODO()
    }
}
