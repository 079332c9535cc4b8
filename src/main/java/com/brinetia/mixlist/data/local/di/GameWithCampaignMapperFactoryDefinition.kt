package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.GameWithCampaignMapper
import unnamed.ItemCache
import unnamed.ItemIdMapper
import unnamed.LocalStorage
import org.koin.core.parameter.ParametersHolder as ParameterHolder
/**
 * Factory definition for [GameWithCampaignMapper]
 */
val GameWithCampaignMapperFactoryDefinition: Scope.(ParameterHolder) -> GameWithCampaignMapper = {
    GameWithCampaignMapper(
        itemCache = get<ItemCache>(),
        itemIdMapper = get<ItemIdMapper>(),
        localStorage = get<LocalStorage>()
    )
}
