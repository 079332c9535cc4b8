/*
 * Builds a LocalSource from three arguments, each resolved from the Koin scope by its constructor
 * parameter type; the parameters holder is ignored.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LocalSource

internal object LocalSourceFactory : Function2<Scope, ParametersHolder, LocalSource> {

    override fun invoke(scope: Scope, params: ParametersHolder): LocalSource {
        return LocalSource(scope.get(), scope.get(), scope.get())
    }
}
