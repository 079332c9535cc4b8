/*
 * Implements a Function2 from a Koin Scope and ParametersHolder to a ScreenViewModel, the shape
 * Koin uses for definition lambdas.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ViewModelDefinition2 protected constructor() : Lambda<ScreenViewModel>(0), Function2<Scope, ParametersHolder, ScreenViewModel> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenViewModel {
		throw NullPointerException()
	}
}
