package unnamed

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda as FunctionLambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder

class FragmentDefinitionLambda protected constructor() :
    FunctionLambda<Fragment>(0), Function2<Scope, ParameterHolder, Fragment> {

    /**
     * Every call throws NullPointerException, so no Fragment is ever returned.
     */
    override fun invoke(scope: Scope, parameters: ParameterHolder): Fragment {
        throw NullPointerException()
    }
}
