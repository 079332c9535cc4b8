/*
 * Maps a Koin scope to a BooleanProvider, implemented here by MixlistBooleanProvider.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.BooleanProvider
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistBooleanProvider
import unnamed.MixlistRepository

internal object BooleanProviderDefinition : (Scope, ParametersHolder) -> BooleanProvider {
    /**
     * Each call resolves a MixlistRepository from the scope and wraps it in a new provider.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BooleanProvider = MixlistBooleanProvider(scope.get<MixlistRepository>())
}
