package com.brinetia.mixlist.data.remote.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistConfig

internal class ContentFactoryDefinition : (Scope, ParametersHolder) -> MixlistConfig {
    /**
     * The host's config the service sends with each request, read from the Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixlistConfig =
        MixlistConfig(scope.androidContext())

    companion object {
        val instance = ContentFactoryDefinition()
    }
}
