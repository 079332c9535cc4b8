/*
 * Koin definition function that builds a KeepPlayingPositionVerifier as the
 * KeepPlayingPositionUseCase, giving it a GameRepository and a MixlistDownloadUseCase.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.games.impl.KeepPlayingPositionVerifier
import org.koin.core.scope.Scope
import unnamed.GameRepository
import org.koin.core.parameter.ParametersHolder
import unnamed.KeepPlayingPositionUseCase
import unnamed.MixlistDownloadUseCase

internal object KeepPlayingPositionDefinition : (Scope, ParametersHolder) -> KeepPlayingPositionUseCase {
    /**
     * MixlistDownloadUseCase is the type MixlistFeatureDefinition returns, so whatever supplies it
     * must also resolve, or this get throws.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): KeepPlayingPositionUseCase = KeepPlayingPositionVerifier(
        scope.get<GameRepository>(),
        scope.get<MixlistDownloadUseCase>()
    )
}
