/*
 * Builds a DataSource from three arguments, each resolved from the Koin scope by its constructor
 * parameter type; the parameters holder is ignored.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DataSource

internal object DataSourceFactory : Function2<Scope, ParametersHolder, DataSource> {

    override fun invoke(scope: Scope, params: ParametersHolder): DataSource {
        return DataSource(scope.get(), scope.get(), scope.get())
    }
}
