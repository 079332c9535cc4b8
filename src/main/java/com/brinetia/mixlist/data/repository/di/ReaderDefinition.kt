/*
 * Builds the Reader binding as a ReaderImpl, whose two constructor arguments are resolved from the
 * Koin scope by type; parameters are ignored.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Reader
import unnamed.ReaderImpl

internal object ReaderDefinition : Function2<Scope, ParametersHolder, Reader> {

    override fun invoke(scope: Scope, params: ParametersHolder): Reader {
        return ReaderImpl(scope.get(), scope.get())
    }
}
