/*
 * Builds a GameMapper from the details, image and reward mappers, each resolved from the scope;
 * since all four are factories, every GameMapper gets its own three mappers.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GameDetailsMapper
import unnamed.GameImageMapper
import unnamed.GameMapper
import unnamed.GameRewardMapper

internal class GameMapperDefinition : (Scope, ParametersHolder) -> GameMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameMapper =
        GameMapper(scope.get<GameDetailsMapper>(), scope.get<GameImageMapper>(), scope.get<GameRewardMapper>())

    companion object {
        val instance = GameMapperDefinition()
    }
}
