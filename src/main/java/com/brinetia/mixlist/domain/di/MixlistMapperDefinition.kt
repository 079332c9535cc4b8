/*
 * Koin definition function that constructs a MixlistMapper with no constructor arguments, so it
 * needs nothing from the scope.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistMapper

internal object MixlistMapperDefinition : (Scope, ParametersHolder) -> MixlistMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistMapper = MixlistMapper()
}
