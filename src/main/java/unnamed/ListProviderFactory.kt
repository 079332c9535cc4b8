package unnamed

import android.content.Context
import com.brinetia.mixlistload.data.remote.provider.AppContextProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import kotlin.jvm.internal.Lambda as BaseLambda

class ListProviderFactory : BaseLambda<AppContextProvider>(2),
    ScopedDefinition<Scope, ParameterHolder, AppContextProvider> {
    /**
     * The Context comes from the Koin scope; params are ignored.
     */
    override fun create(scope: Scope, params: ParameterHolder): AppContextProvider {
        return AppContextProvider(scope.get<Context>())
    }
}
