package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.KeyedItemSource
import org.koin.core.scope.Scope
import unnamed.GameWithCampaignMapper
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import unnamed.RemoteDataSource

/**
 * Singleton definition for [RemoteDataSource]
 */
val LocalRepositorySingleDefinition: Scope.(ParameterHolder) -> RemoteDataSource = {
    KeyedItemSource(
        daos = get<MixlistDaos>(),
        mapper = get<GameWithCampaignMapper>()
    )
}
