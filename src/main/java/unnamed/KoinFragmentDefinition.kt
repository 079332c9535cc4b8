/*
 * Koin definition function that receives a scope and a parameter holder and returns a Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class KoinFragmentDefinition : Function2<Scope, ParametersHolder, Fragment> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Fragment {
        TODO()
    }
}
