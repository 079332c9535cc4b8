/*
 * Builds the Sync binding as a SyncImpl, resolving both constructor arguments from the Koin scope
 * by type and ignoring the passed parameters.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Sync
import unnamed.SyncImpl

internal object SyncDefinition : Function2<Scope, ParametersHolder, Sync> {

    override fun invoke(scope: Scope, params: ParametersHolder): Sync {
        return SyncImpl(scope.get(), scope.get())
    }
}
