/*
 * Each invocation returns a new Network built with no arguments; the scope and parameters go
 * unused.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Network

internal object NetworkFactory : Function2<Scope, ParametersHolder, Network> {

    override fun invoke(scope: Scope, params: ParametersHolder): Network {
        return Network()
    }
}
