/*
 * Koin definition function that supplies RewardThresholdUseCase through RewardThresholdChecker,
 * which, like RewardRemainder, is constructed from the RewardUseCase resolved in the scope.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.reward.impl.RewardThresholdChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.RewardThresholdUseCase
import unnamed.RewardUseCase

internal object RewardThresholdDefinition : (Scope, ParametersHolder) -> RewardThresholdUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RewardThresholdUseCase = RewardThresholdChecker(scope.get<RewardUseCase>())
}
