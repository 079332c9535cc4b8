package unnamed

import com.brinetia.game.data.local.provider.MixlistDatabaseProvider

class LocalProviderDefinition : (org.koin.core.scope.e, ParameterHolder) -> GameLocalDataSource {

    /**
     * Resolves the provider from the scope with the given params. Each call builds a new data
     * source.
     */
    override fun invoke(scope: org.koin.core.scope.e, params: ParameterHolder): GameLocalDataSource {
        val daoProvider = SharedOutlines.resolveFromScope(scope, "\$this\$single", params, "it", MixlistDatabaseProvider::class.java, null, null) as MixlistDatabaseProvider
        return GameLocalDataSource(daoProvider)
    }
}
