package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.GameWithCampaignMapper
import unnamed.ItemCache
import unnamed.ItemIdMapper
import unnamed.LocalStorage
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [GameWithCampaignMapper]
 */
val GameWithCampaignMapperFactoryDefinition: Scope.(ParametersHolder) -> GameWithCampaignMapper = {
    GameWithCampaignMapper(
        itemCache = get<ItemCache>(),
        itemIdMapper = get<ItemIdMapper>(),
        localStorage = get<LocalStorage>()
    )
}
