package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.MixlistRepository
import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import org.koin.core.scope.Scope
import unnamed.AsyncCache
import unnamed.CampaignCache
import unnamed.ExpiryTracker
import unnamed.ItemCache
import unnamed.ItemIdMapper
import unnamed.LocalStorage
import unnamed.MixlistDaos
import unnamed.MixlistRepositoryContract
import org.koin.core.parameter.ParametersHolder
import unnamed.TokenStore
import unnamed.UpdateProcessor
import unnamed.UpdateQueue

/**
 * Singleton definition for [MixlistRepository]
 */
val MixlistLocalRepositoryDefinition: Scope.(ParametersHolder) -> MixlistRepositoryContract = {
    MixlistRepository(
        daos = get<MixlistDaos>(),
        dbProvider = get<DatabaseProvider>(),
        itemCache = get<ItemCache>(),
        itemIdMapper = get<ItemIdMapper>(),
        campaignCache = get<CampaignCache>(),
        asyncCache = get<AsyncCache>(),
        updateProcessor = get<UpdateProcessor>(),
        expiryTracker = get<ExpiryTracker>(),
        queue = get<UpdateQueue>(),
        storage = get<LocalStorage>(),
        tokenStore = get<TokenStore>()
    )
}
