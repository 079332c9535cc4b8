package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import kotlin.jvm.internal.Lambda as ArityLambda
import kotlin.jvm.functions.Function2 as TwoArgFunction

/**
 * The protected constructor means only subclasses can create one.
 */
class ViewModelDefinition2 protected constructor() : ArityLambda<ScreenViewModel>(0), TwoArgFunction<Scope, ParameterHolder, ScreenViewModel> {
	override fun invoke(scope: Scope, parameters: ParameterHolder): ScreenViewModel {
		throw NullPointerException()
	}
}
