/*
 * Koin definition function that assembles the top-level MixlistUseCaseImpl from nine scope
 * lookups, most of them use cases that other definitions in this package build. When
 * MixlistFeatureDefinition supplies the download use case, resolving it triggers that definition's
 * own lookups of repository, data source and config, so a missing binding anywhere in that chain
 * makes this get throw.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistUseCaseImpl
import org.koin.core.scope.Scope
import unnamed.ExperimentProvider
import unnamed.GameDetailsUseCase
import unnamed.GameListUseCase
import unnamed.GameOrderUseCase
import unnamed.GameProgressUseCase
import unnamed.GameSessionUseCase
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistCacheExpiryUseCase
import unnamed.MixlistDownloadUseCase
import unnamed.MixlistEventUseCase
import unnamed.MixlistUseCase

internal object MixlistMainDefinition : (Scope, ParametersHolder) -> MixlistUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistUseCase {
        // Dependencies are resolved in this order, then passed in constructor order.
        val downloadUseCase = scope.get<MixlistDownloadUseCase>()
        val gameProgressUseCase = scope.get<GameProgressUseCase>()
        val gameDetailsUseCase = scope.get<GameDetailsUseCase>()
        val gameSessionUseCase = scope.get<GameSessionUseCase>()
        val gameListUseCase = scope.get<GameListUseCase>()
        val experimentProvider = scope.get<ExperimentProvider>()
        val cacheExpiryUseCase = scope.get<MixlistCacheExpiryUseCase>()
        val eventUseCase = scope.get<MixlistEventUseCase>()
        val gameOrderUseCase = scope.get<GameOrderUseCase>()
        // Constructor order differs from resolution order: the event and order use cases come
        // before cache expiry, and the experiment provider is last.
        return MixlistUseCaseImpl(
            downloadUseCase,
            gameProgressUseCase,
            gameDetailsUseCase,
            gameSessionUseCase,
            gameListUseCase,
            eventUseCase,
            gameOrderUseCase,
            cacheExpiryUseCase,
            experimentProvider
        )
    }
}
