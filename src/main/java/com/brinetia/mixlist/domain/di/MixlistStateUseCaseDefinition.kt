package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.MixlistRepository
import unnamed.MixlistStateUseCase
import unnamed.MixlistStateUseCaseImpl

/**
 * State use case wraps MixlistRepository, the same binding used by BooleanProviderDefinition and
 * MixlistFeatureDefinition.
 */
internal object MixlistStateUseCaseDefinition : (Scope, InjectionParameters) -> MixlistStateUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): MixlistStateUseCase = MixlistStateUseCaseImpl(scope.get<MixlistRepository>())
}
