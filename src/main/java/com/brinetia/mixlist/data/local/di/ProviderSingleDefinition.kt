package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.ProviderConfig

/**
 * Singleton definition for [DatabaseProvider].
 */
val ProviderSingleDefinition: Scope.(ParametersHolder) -> DatabaseProvider = {
    DatabaseProvider(
        context = androidContext(),
        config = get<ProviderConfig>()
    )
}
