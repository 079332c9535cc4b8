/*
 * Builds a new PinnedGameMapper with no dependencies; its factory binding gives each MixlistMapper
 * built by MixlistMapperDefinition a separate instance.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PinnedGameMapper

internal class PinnedGameMapperDefinition : (Scope, ParametersHolder) -> PinnedGameMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PinnedGameMapper = PinnedGameMapper()

    companion object {
        val instance = PinnedGameMapperDefinition()
    }
}
