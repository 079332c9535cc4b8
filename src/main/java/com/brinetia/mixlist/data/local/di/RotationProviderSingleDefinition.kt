package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.CampaignCache
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
import unnamed.RotationContract
import unnamed.RotationProvider

/**
 * Singleton definition for [RotationProvider], bound to [RotationContract].
 */
val RotationProviderSingleDefinition: Scope.(ParametersHolder) -> RotationContract = {
    RotationProvider(
        daos = get<MixlistDaos>(),
        campaignCache = get<CampaignCache>()
    )
}
