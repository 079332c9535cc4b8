package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.RewardRepository
import unnamed.RewardUseCase
import unnamed.RewardUseCaseImpl

/**
 * Builds RewardUseCase from RewardRepository; RewardThreshold and RewardRemainder definitions
 * depend on this binding.
 */
internal object RewardUseCaseDefinition : (Scope, InjectionParameters) -> RewardUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): RewardUseCase = RewardUseCaseImpl(scope.get<RewardRepository>())
}
