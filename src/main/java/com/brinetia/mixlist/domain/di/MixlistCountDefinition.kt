/*
 * Koin definition function that builds MixlistCountUseCaseImpl on the MixlistCacheRepository, the
 * same repository type that the cache expiry and cache action definitions request.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistCountUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistCacheRepository
import unnamed.MixlistCountUseCase

internal object MixlistCountDefinition : (Scope, ParametersHolder) -> MixlistCountUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistCountUseCase = MixlistCountUseCaseImpl(scope.get<MixlistCacheRepository>())
}
