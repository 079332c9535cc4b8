/*
 * Builds a new FilterMapper without dependencies; registered as a factory, so MixlistMapper
 * receives its own instance on every resolution.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.FilterMapper

internal class FilterMapperDefinition : (Scope, ParametersHolder) -> FilterMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterMapper = FilterMapper()

    companion object {
        val instance = FilterMapperDefinition()
    }
}
