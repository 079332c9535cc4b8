/*
 * Koin definition function that wraps the scope's GameSessionRepository in a
 * GameSessionUseCaseImpl; MixlistMainDefinition requests GameSessionUseCase from the scope as
 * well.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.GameSessionRepository
import unnamed.GameSessionUseCase
import unnamed.GameSessionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
internal object GameSessionUseCaseDefinition : (Scope, ParametersHolder) -> GameSessionUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GameSessionUseCase = GameSessionUseCaseImpl(scope.get<GameSessionRepository>())
}
