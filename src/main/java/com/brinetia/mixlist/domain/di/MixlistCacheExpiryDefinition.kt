/*
 * Koin definition function that builds MixlistCacheExpiryChecker as the MixlistCacheExpiryUseCase
 * from four scope lookups: cache repository, time source, network monitor and settings repository.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistCacheExpiryChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistCacheExpiryUseCase
import unnamed.MixlistCacheRepository
import unnamed.NetworkMonitor
import unnamed.SettingsRepository
import unnamed.TimeProvider

internal object MixlistCacheExpiryDefinition : (Scope, ParametersHolder) -> MixlistCacheExpiryUseCase {
    /**
     * Arguments follow the checker's constructor order, and all four must be resolvable or Koin's
     * get throws before construction.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistCacheExpiryUseCase = MixlistCacheExpiryChecker(
        scope.get<MixlistCacheRepository>(),
        scope.get<TimeProvider>(),
        scope.get<NetworkMonitor>(),
        scope.get<SettingsRepository>()
    )
}
