/*
 * Wires MixlistService from the Retrofit-backed MixlistApi, the MixlistConfig built from the
 * Android context, and DeviceInfo.
 */
package com.brinetia.mixlist.data.remote.di

import com.brinetia.mixlist.data.remote.provider.DeviceInfo
import com.brinetia.mixlist.data.remote.service.MixlistService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistApi
import unnamed.MixlistConfig

internal class ServiceDefinition : (Scope, ParametersHolder) -> MixlistService {
    /**
     * Each MixlistService gets a new MixlistApi, MixlistConfig and DeviceInfo, because all three
     * are factory bindings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixlistService = MixlistService(
        apiService = scope.get<MixlistApi>(),
        configInteractor = scope.get<MixlistConfig>(),
        deviceInfo = scope.get<DeviceInfo>()
    )

    /**
     * One stateless instance goes to Koin; RemoteRepositoryDefinition and
     * RemoteDataSourceDefinition reach the service by resolving MixlistService, not through this
     * object.
     */
    companion object {
        val instance = ServiceDefinition()
    }
}
