package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.LocalCleaner
import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import org.koin.core.scope.Scope
import unnamed.CleanerContract
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
/**
 * Singleton definition for [LocalCleaner]
 */
val MixlistLocalSourceDefinition: Scope.(ParametersHolder) -> CleanerContract = {
    LocalCleaner(
        daos = get<MixlistDaos>(),
        dbProvider = get<DatabaseProvider>()
    )
}
