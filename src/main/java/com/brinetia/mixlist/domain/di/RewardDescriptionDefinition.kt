/*
 * Builds RewardDescriptionPort as a RewardDescriptionAdapter that combines the DataGateway, the
 * Describer passed as fixtures, and the RewardRatePort, which resolves DataGateway again.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.DataGateway
import unnamed.Describer
import unnamed.RewardDescriptionAdapter
import unnamed.RewardDescriptionPort
import unnamed.RewardRatePort

internal val RewardDescriptionDefinition: Definition<RewardDescriptionPort> = {
    RewardDescriptionAdapter(
        gateway = get<DataGateway>(),
        fixtures = get<Describer>(),
        rewardProvider = get<RewardRatePort>()
    )
}
