/*
 * Koin definition function that wraps RewardRepository in RewardUseCaseImpl, yielding the
 * RewardUseCase type that both the reward remainder and threshold definitions resolve.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.RewardRepository
import unnamed.RewardUseCase
import unnamed.RewardUseCaseImpl

internal object RewardUseCaseDefinition : (Scope, ParametersHolder) -> RewardUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RewardUseCase = RewardUseCaseImpl(scope.get<RewardRepository>())
}
