/*
 * Builds an AppContextProvider for Koin from the Context resolved in the given scope. The
 * two-argument Lambda arity matches create's scope and parameters, and the parameters are never
 * read.
 */
package unnamed

import android.content.Context
import com.brinetia.mixlistload.data.remote.provider.AppContextProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class ListProviderFactory : Lambda<AppContextProvider>(2),
    ScopedDefinition<Scope, ParametersHolder, AppContextProvider> {
    override fun create(scope: Scope, params: ParametersHolder): AppContextProvider {
        return AppContextProvider(scope.get<Context>())
    }
}
