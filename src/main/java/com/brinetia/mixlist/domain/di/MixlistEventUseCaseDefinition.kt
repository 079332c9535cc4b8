/*
 * Koin definition function that backs MixlistEventUseCase with a MixlistEventUseCaseImpl over the
 * scope's MixlistEventRepository, one of the dependencies MixlistMainDefinition collects.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistEventRepository
import unnamed.MixlistEventUseCase
import unnamed.MixlistEventUseCaseImpl

internal object MixlistEventUseCaseDefinition : (Scope, ParametersHolder) -> MixlistEventUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistEventUseCase = MixlistEventUseCaseImpl(scope.get<MixlistEventRepository>())
}
