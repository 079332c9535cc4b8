/*
 * Koin definition function that creates a GameProgressUseCaseImpl over the scope's
 * GameProgressRepository, yielding the GameProgressUseCase type that MixlistMainDefinition also
 * resolves.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.GameProgressRepository
import unnamed.GameProgressUseCase
import unnamed.GameProgressUseCaseImpl
import org.koin.core.parameter.ParametersHolder
internal object GameProgressUseCaseDefinition : (Scope, ParametersHolder) -> GameProgressUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GameProgressUseCase = GameProgressUseCaseImpl(scope.get<GameProgressRepository>())
}
