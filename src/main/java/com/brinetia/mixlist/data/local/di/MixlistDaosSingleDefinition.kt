package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import org.koin.core.scope.Scope
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
/**
 * Singleton definition for [MixlistDaos], built on top of [DatabaseProvider].
 */
val MixlistDaosSingleDefinition: Scope.(ParametersHolder) -> MixlistDaos = {
    MixlistDaos(get<DatabaseProvider>())
}
