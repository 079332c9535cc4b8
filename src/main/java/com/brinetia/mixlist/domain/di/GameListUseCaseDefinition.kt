/*
 * Koin definition function that returns a GameListUseCaseImpl built on the GameRepository the
 * scope resolves; get throws if that type has no definition.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.GameListUseCase
import unnamed.GameListUseCaseImpl
import unnamed.GameRepository
import org.koin.core.parameter.ParametersHolder
internal object GameListUseCaseDefinition : (Scope, ParametersHolder) -> GameListUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GameListUseCase = GameListUseCaseImpl(scope.get<GameRepository>())
}
