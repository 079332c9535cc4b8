package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.KeyedItemSource
import org.koin.core.scope.Scope
import unnamed.GameWithCampaignMapper
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
import unnamed.RemoteDataSource

/**
 * Singleton definition for [RemoteDataSource]
 */
val LocalRepositorySingleDefinition: Scope.(ParametersHolder) -> RemoteDataSource = {
    KeyedItemSource(
        daos = get<MixlistDaos>(),
        mapper = get<GameWithCampaignMapper>()
    )
}
