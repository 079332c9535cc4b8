/*
 * Builds DeviceInfo from the Android context; as a factory binding, every resolution creates a new
 * DeviceInfo.
 */
package com.brinetia.mixlist.data.remote.di

import com.brinetia.mixlist.data.remote.provider.DeviceInfo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProviderDefinition : (Scope, ParametersHolder) -> DeviceInfo {
    /**
     * androidContext fails unless Koin was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInfo = DeviceInfo(
        context = scope.androidContext()
    )

    companion object {
        val instance = ProviderDefinition()
    }
}
