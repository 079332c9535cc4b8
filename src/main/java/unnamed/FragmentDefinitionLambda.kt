/*
 * A function type from a Koin scope and parameters to a Fragment; its invoke ignores both
 * arguments and always throws NullPointerException.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FragmentDefinitionLambda protected constructor() :
    Lambda<Fragment>(0), Function2<Scope, ParametersHolder, Fragment> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Fragment {
        throw NullPointerException()
    }
}
