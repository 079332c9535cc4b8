/*
 * Koin definition lambda that builds a MixlistDatabaseProvider from the scope's Context and
 * ProviderDependency, ignoring any supplied parameters.
 */
package unnamed

import android.content.Context
import com.brinetia.game.data.local.provider.MixlistDatabaseProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val LocalProviderFactory: Function2<Scope, ParametersHolder, MixlistDatabaseProvider> = { scope, _ ->
    val context = scope.get<Context>()
    val dependency = scope.get<ProviderDependency>()
    MixlistDatabaseProvider(
        context,
        dependency
    )
}
