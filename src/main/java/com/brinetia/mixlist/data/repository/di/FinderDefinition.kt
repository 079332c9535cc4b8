/*
 * Builds the Finder binding as a FinderImpl, whose two constructor arguments are resolved from the
 * Koin scope by type; parameters are ignored.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Finder
import unnamed.FinderImpl

internal object FinderDefinition : Function2<Scope, ParametersHolder, Finder> {

    override fun invoke(scope: Scope, params: ParametersHolder): Finder {
        return FinderImpl(scope.get(), scope.get())
    }
}
