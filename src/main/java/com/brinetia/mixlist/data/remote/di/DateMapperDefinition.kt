/*
 * Koin definition producing a fresh, dependency-free DateMapper whenever its factory binding is
 * resolved, as MixlistMapperDefinition does.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DateMapper

internal class DateMapperDefinition : (Scope, ParametersHolder) -> DateMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DateMapper = DateMapper()

    companion object {
        val instance = DateMapperDefinition()
    }
}
