package com.brinetia.mixlist.data.remote.di

import com.brinetia.mixlist.data.remote.provider.DeviceInfo
import com.brinetia.mixlist.data.remote.service.MixlistService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ContentFactory
import unnamed.MixlistApi

internal class ServiceDefinition : (Scope, ParametersHolder) -> MixlistService {
    /**
     * Each MixlistService gets a new MixlistApi, ContentFactory and DeviceInfo, because all three
     * are factory bindings in DataModule.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixlistService = MixlistService(
        service = scope.get<MixlistApi>(),
        contentFactory = scope.get<ContentFactory>(),
        deviceInfo = scope.get<DeviceInfo>()
    )

    companion object {
        val instance = ServiceDefinition()
    }
}
