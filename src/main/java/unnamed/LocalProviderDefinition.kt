/*
 * Acts as a Koin definition that builds a GameLocalDataSource: invoke resolves a
 * MixlistDatabaseProvider from the given scope and parameters, then passes it to the data source.
 */
package unnamed

import com.brinetia.game.data.local.provider.MixlistDatabaseProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalProviderDefinition : (Scope, ParametersHolder) -> GameLocalDataSource {

    override fun invoke(scope: Scope, params: ParametersHolder): GameLocalDataSource {
        // The cast fails with ClassCastException if resolution returns anything other than a
        // MixlistDatabaseProvider.
        val daoProvider = SharedOutlines.resolveFromScope(scope, "\$this\$single", params, "it", MixlistDatabaseProvider::class.java, null, null) as MixlistDatabaseProvider
        return GameLocalDataSource(daoProvider)
    }
}
