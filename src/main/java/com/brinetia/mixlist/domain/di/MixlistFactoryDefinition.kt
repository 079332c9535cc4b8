/*
 * A Koin-style factory function that builds MixlistFactoryImpl, resolving its navigator from the
 * scope and ignoring the passed parameters.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object MixlistFactoryDefinition : Function2<Scope, ParametersHolder, MixlistFactory> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): MixlistFactory {
        return MixlistFactoryImpl(
            navigator = scope.get(),
        )
    }
}
