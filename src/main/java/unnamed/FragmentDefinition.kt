package unnamed

import androidx.fragment.app.Fragment

/**
 * Create a [Fragment] definition
 *
 */
class FragmentDefinition protected constructor() : LambdaBase<Fragment>(0),
    BinaryFunction<unnamed.Scope, DefinitionParams, Fragment> {
    override fun call(scope: unnamed.Scope, params: DefinitionParams): Fragment {
        throw NullPointerException()
    }
}
