/*
 * A Koin definition lambda typed to produce a Fragment, with a protected constructor. Its invoke
 * ignores the scope and parameters and always throws NullPointerException.
 */
package unnamed

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Create a [Fragment] definition
 *
 */
class FragmentDefinition protected constructor() : LambdaBase<Fragment>(0),
    Function2<Scope, ParametersHolder, Fragment> {
    override fun invoke(scope: Scope, params: ParametersHolder): Fragment {
        throw NullPointerException()
    }
}
