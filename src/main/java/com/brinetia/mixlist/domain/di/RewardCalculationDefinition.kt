/*
 * Assembles RewardCalculator as the RewardCalculationPort from TipAdapter, RewardInputSource,
 * AnimsSource and RewardRemainder, all resolved from the current scope. Because mixlistModule
 * registers each of these as a factory, every calculator gets fresh instances.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.reward.RewardRemainder
import com.brinetia.mixlist.domain.usecase.reward.impl.RewardCalculator
import org.koin.core.definition.Definition
import unnamed.AnimsSource
import unnamed.RewardCalculationPort
import unnamed.RewardInputSource
import unnamed.TipAdapter

internal val RewardCalculationDefinition: Definition<RewardCalculationPort> = {
    RewardCalculator(
        tipAdapter = get<TipAdapter>(),
        inputSource = get<RewardInputSource>(),
        animsSource = get<AnimsSource>(),
        remainderPort = get<RewardRemainder>()
    )
}
