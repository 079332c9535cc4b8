/*
 * Koin definition function that builds MixlistStateUseCaseImpl over the scope's MixlistRepository,
 * the same repository type that MixlistFeatureDefinition and BooleanProviderDefinition request.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistRepository
import unnamed.MixlistStateUseCase
import unnamed.MixlistStateUseCaseImpl

internal object MixlistStateUseCaseDefinition : (Scope, ParametersHolder) -> MixlistStateUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistStateUseCase = MixlistStateUseCaseImpl(scope.get<MixlistRepository>())
}
