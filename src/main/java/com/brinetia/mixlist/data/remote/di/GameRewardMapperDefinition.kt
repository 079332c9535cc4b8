/*
 * Produces a new GameRewardMapper with no dependencies; GameMapperDefinition resolves it as the
 * third GameMapper argument, a fresh one per GameMapper.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GameRewardMapper

internal class GameRewardMapperDefinition : (Scope, ParametersHolder) -> GameRewardMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameRewardMapper = GameRewardMapper()

    companion object {
        val instance = GameRewardMapperDefinition()
    }
}
