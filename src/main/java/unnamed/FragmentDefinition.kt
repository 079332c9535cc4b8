package unnamed

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder as DefinitionParams
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.scope.Scope

/**
 * Create a [Fragment] definition
 *
 */
class FragmentDefinition protected constructor() : LambdaBase<Fragment>(0),
    BinaryFunction<Scope, DefinitionParams, Fragment> {
    override fun invoke(scope: Scope, params: DefinitionParams): Fragment {
        throw NullPointerException()
    }
}
