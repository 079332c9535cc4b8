package com.brinetia.mixlistload.domain.di

import com.brinetia.mixlistload.domain.usecase.impl.SendInstalledAppsUseCase
import unnamed.FetchMixlist
import unnamed.FetchMixlistUseCase
import unnamed.FetchMixlistUseCaseDefinition
import unnamed.InstanceRegistry
import unnamed.SendInstalledApps
import unnamed.SendInstalledAppsUseCaseDefinition
import unnamed.bind

internal object DomainModuleConfig : (InstanceRegistry) -> Unit {
    override fun invoke(instanceRegistry: InstanceRegistry) {
        // New use case per lookup, resolvable through its FetchMixlist interface because of bind.
        instanceRegistry.factory<FetchMixlistUseCase>(definition = FetchMixlistUseCaseDefinition()).bind<FetchMixlist>()
        // Resolvable as SendInstalledApps through bind.
        instanceRegistry.factory<SendInstalledAppsUseCase>(definition = SendInstalledAppsUseCaseDefinition()).bind<SendInstalledApps>()
    }
}
