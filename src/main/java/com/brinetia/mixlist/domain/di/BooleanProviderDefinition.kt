package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.BooleanProvider
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.MixlistBooleanProvider
import unnamed.MixlistRepository

/**
 * MixlistBooleanProvider is bound as the BooleanProvider type, backed by MixlistRepository.
 */
internal object BooleanProviderDefinition : (Scope, InjectionParameters) -> BooleanProvider {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): BooleanProvider = MixlistBooleanProvider(scope.get<MixlistRepository>())
}
