/*
 * Builds the Loader binding as a LoaderImpl, whose two constructor arguments are resolved from the
 * Koin scope by type; parameters are ignored.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Loader
import unnamed.LoaderImpl

internal object LoaderDefinition : Function2<Scope, ParametersHolder, Loader> {

    override fun invoke(scope: Scope, params: ParametersHolder): Loader {
        return LoaderImpl(scope.get(), scope.get())
    }
}
