/*
 * Dependency-free SectionMapper definition; each resolution, such as MixlistMapperDefinition's
 * fifth argument, gets a newly built mapper.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SectionMapper

internal class SectionMapperDefinition : (Scope, ParametersHolder) -> SectionMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SectionMapper = SectionMapper()

    companion object {
        val instance = SectionMapperDefinition()
    }
}
