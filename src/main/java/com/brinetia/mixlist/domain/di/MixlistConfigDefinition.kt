/*
 * Koin definition function that creates MixlistConfigUseCaseImpl over a RemoteConfigSource;
 * MixlistFeatureDefinition resolves the MixlistConfigUseCase result when it builds the downloader.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.config.impl.MixlistConfigUseCaseImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistConfigUseCase
import unnamed.RemoteConfigSource

internal object MixlistConfigDefinition : (Scope, ParametersHolder) -> MixlistConfigUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistConfigUseCase = MixlistConfigUseCaseImpl(scope.get<RemoteConfigSource>())
}
