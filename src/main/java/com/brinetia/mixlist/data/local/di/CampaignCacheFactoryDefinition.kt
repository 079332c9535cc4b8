package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.CampaignCache
import org.koin.core.parameter.ParametersHolder as ParameterHolder
/**
 * Factory definition for [CampaignCache]
 */
val CampaignCacheFactoryDefinition: Scope.(ParameterHolder) -> CampaignCache = {
    CampaignCache()
}
