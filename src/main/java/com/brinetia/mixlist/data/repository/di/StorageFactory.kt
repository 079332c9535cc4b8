/*
 * Each invocation returns a new Storage built with no arguments; the scope and parameters go
 * unused.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Storage

internal object StorageFactory : Function2<Scope, ParametersHolder, Storage> {

    override fun invoke(scope: Scope, params: ParametersHolder): Storage {
        return Storage()
    }
}
