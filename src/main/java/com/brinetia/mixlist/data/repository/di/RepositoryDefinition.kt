/*
 * Builds the Repository binding as the RepositoryImpl from this app's repository package,
 * resolving both constructor arguments from the Koin scope by type and ignoring the parameters.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Repository
import com.brinetia.mixlist.data.repository.RepositoryImpl

internal object RepositoryDefinition : Function2<Scope, ParametersHolder, Repository> {

    override fun invoke(scope: Scope, params: ParametersHolder): Repository {
        return RepositoryImpl(scope.get(), scope.get())
    }
}
