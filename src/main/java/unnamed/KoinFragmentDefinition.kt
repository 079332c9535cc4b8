package unnamed

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParams

/**
 * Calling invoke always throws NotImplementedError.
 */
internal class KoinFragmentDefinition : Function2<Scope, DefinitionParams, Fragment> {
    override fun invoke(p1: Scope, p2: DefinitionParams): Fragment {
        TODO()
    }
}
