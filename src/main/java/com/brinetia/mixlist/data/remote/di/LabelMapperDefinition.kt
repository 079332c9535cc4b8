/*
 * Koin definition for a dependency-free LabelMapper, created anew on each resolution;
 * MixlistMapperDefinition passes it as the last argument.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LabelMapper

internal class LabelMapperDefinition : (Scope, ParametersHolder) -> LabelMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LabelMapper = LabelMapper()

    companion object {
        val instance = LabelMapperDefinition()
    }
}
