/*
 * Wires RewardMapBuilder as the RewardMapPort on top of the entry and map sources plus the
 * description and calculation ports. One resolution therefore pulls in the whole graph from
 * RewardDescriptionDefinition and RewardCalculationDefinition.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.reward.impl.RewardMapBuilder
import org.koin.core.definition.Definition
import unnamed.RewardCalculationPort
import unnamed.RewardDescriptionPort
import unnamed.RewardEntrySource
import unnamed.RewardMapPort
import unnamed.RewardMapSource

internal val RewardMapDefinition: Definition<RewardMapPort> = {
    RewardMapBuilder(
        entrySource = get<RewardEntrySource>(),
        mapSource = get<RewardMapSource>(),
        descriptionPort = get<RewardDescriptionPort>(),
        calculationPort = get<RewardCalculationPort>()
    )
}
