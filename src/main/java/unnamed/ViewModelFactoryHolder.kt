/*
 * Koin-style factory that should return a ScreenViewModel, but its invoke always throws
 * NullPointerException, and only subclasses can construct it.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ViewModelFactoryHolder protected constructor(): Lambda<ScreenViewModel>(0), Function2<Scope, ParametersHolder, ScreenViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenViewModel {
        throw NullPointerException()
    }
}
