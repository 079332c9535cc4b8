package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.CampaignCache
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [CampaignCache]
 */
val CampaignCacheFactoryDefinition: Scope.(ParametersHolder) -> CampaignCache = {
    CampaignCache()
}
