package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.GameUpdateWriter
import unnamed.GameUpdateWriterContract
import unnamed.ItemCache
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
/**
 * Singleton definition for [GameUpdateWriter], bound to [GameUpdateWriterContract].
 */
val GameUpdateWriterSingleDefinition: Scope.(ParametersHolder) -> GameUpdateWriterContract = {
    GameUpdateWriter(
        daos = get<MixlistDaos>(),
        itemCache = get<ItemCache>()
    )
}
