/*
 * Creates a dependency-free GameDetailsMapper; as a factory binding, each GameMapper built by
 * GameMapperDefinition gets a separate instance.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GameDetailsMapper

internal class GameDetailsMapperDefinition : (Scope, ParametersHolder) -> GameDetailsMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameDetailsMapper = GameDetailsMapper()

    companion object {
        val instance = GameDetailsMapperDefinition()
    }
}
