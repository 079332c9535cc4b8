/*
 * Provides RewardRatePort as a RewardRateProvider built over the scope's RateSource and
 * DataGateway; RewardDescriptionDefinition consumes this port.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.reward.impl.RewardRateProvider
import org.koin.core.definition.Definition
import unnamed.DataGateway
import unnamed.RateSource
import unnamed.RewardRatePort

internal val RewardRateDefinition: Definition<RewardRatePort> = {
    RewardRateProvider(
        rateSource = get<RateSource>(),
        gateway = get<DataGateway>()
    )
}
