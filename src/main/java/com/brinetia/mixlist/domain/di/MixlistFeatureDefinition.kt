/*
 * Koin definition function that builds MixlistDownloader as the MixlistDownloadUseCase from a
 * repository, a data source and a config use case resolved from the scope.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistDownloader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistConfigUseCase
import unnamed.MixlistDataSource
import unnamed.MixlistDownloadUseCase
import unnamed.MixlistRepository

internal object MixlistFeatureDefinition : (Scope, ParametersHolder) -> MixlistDownloadUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistDownloadUseCase {
        // Dependencies are resolved in this order, then passed in constructor order.
        val repository = scope.get<MixlistRepository>()
        val dataSource = scope.get<MixlistDataSource>()
        val configUseCase = scope.get<MixlistConfigUseCase>()
        // The constructor takes the config use case second and the data source last, unlike the
        // resolution order above, so keep this order when adding parameters.
        return MixlistDownloader(repository, configUseCase, dataSource)
    }
}
