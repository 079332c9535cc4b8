package com.brinetia.mixlist.data.remote.di

import com.brinetia.mixlist.data.remote.InstalledAppsRepository
import com.brinetia.mixlist.data.remote.service.MixlistService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistRemoteSource

internal class RemoteRepositoryDefinition : (Scope, ParametersHolder) -> MixlistRemoteSource {
    /**
     * Resolving MixlistRemoteSource yields an InstalledAppsRepository; context needs androidContext
     * at startup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixlistRemoteSource =
        InstalledAppsRepository(
            context = scope.androidContext(),
            service = scope.get<MixlistService>()
        )

    companion object {
        val instance = RemoteRepositoryDefinition()
    }
}
