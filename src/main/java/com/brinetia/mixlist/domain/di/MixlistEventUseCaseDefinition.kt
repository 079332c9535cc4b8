package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.MixlistEventRepository
import unnamed.MixlistEventUseCase
import unnamed.MixlistEventUseCaseImpl

/**
 * Wraps MixlistEventRepository in MixlistEventUseCaseImpl; parameters are ignored.
 */
internal object MixlistEventUseCaseDefinition : (Scope, InjectionParameters) -> MixlistEventUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): MixlistEventUseCase = MixlistEventUseCaseImpl(scope.get<MixlistEventRepository>())
}
