package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.GameSessionRepository
import unnamed.GameSessionUseCase
import unnamed.GameSessionUseCaseImpl
import unnamed.InjectionParameters

/**
 * Wraps GameSessionRepository; MixlistMainDefinition consumes this binding as its fourth
 * constructor argument.
 */
internal object GameSessionUseCaseDefinition : (Scope, InjectionParameters) -> GameSessionUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): GameSessionUseCase = GameSessionUseCaseImpl(scope.get<GameSessionRepository>())
}
