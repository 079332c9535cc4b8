/*
 * Koin definition that builds a new CategoryMapper with no dependencies; DataModuleDefinitions
 * registers its shared instance as a factory.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CategoryMapper

internal class CategoryMapperDefinition : (Scope, ParametersHolder) -> CategoryMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryMapper = CategoryMapper()

    companion object {
        val instance = CategoryMapperDefinition()
    }
}
