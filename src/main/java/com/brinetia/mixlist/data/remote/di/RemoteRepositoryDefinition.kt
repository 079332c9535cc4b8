package com.brinetia.mixlist.data.remote.di

import com.brinetia.mixlist.data.remote.InstalledAppsRepository
import com.brinetia.mixlist.data.remote.service.MixlistService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistMapper
import unnamed.RemoteSource

internal class RemoteRepositoryDefinition : (Scope, ParametersHolder) -> RemoteSource {
    /**
     * Resolving RemoteSource yields an InstalledAppsRepository. dataMapper receives the
     * MixlistMapper from the scope, and context needs androidContext at startup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteSource =
        InstalledAppsRepository(
            context = scope.androidContext(),
            service = scope.get<MixlistService>(),
            dataMapper = scope.get<MixlistMapper>()
        )

    companion object {
        val instance = RemoteRepositoryDefinition()
    }
}
