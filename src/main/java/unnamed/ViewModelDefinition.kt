/*
 * Koin-style definition from a Scope and a ParametersHolder to a ProvidedViewModel, declared as a
 * zero-arity Lambda while implementing the two-argument Function2.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class ViewModelDefinition protected constructor() : Lambda<ProvidedViewModel>(0),
    Function2<Scope, ParametersHolder, ProvidedViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ProvidedViewModel {
        throw NullPointerException()
    }
}
