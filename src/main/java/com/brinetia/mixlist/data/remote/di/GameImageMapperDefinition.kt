/*
 * Supplies a new GameImageMapper on every resolution; GameMapperDefinition pulls it from the scope
 * as the second GameMapper argument.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GameImageMapper

internal class GameImageMapperDefinition : (Scope, ParametersHolder) -> GameImageMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GameImageMapper = GameImageMapper()

    companion object {
        val instance = GameImageMapperDefinition()
    }
}
