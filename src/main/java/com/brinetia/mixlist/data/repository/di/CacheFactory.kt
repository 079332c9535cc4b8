/*
 * Each invocation constructs a new Cache with no arguments; neither the scope nor the parameters
 * are used.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Cache

internal object CacheFactory : Function2<Scope, ParametersHolder, Cache> {

    override fun invoke(scope: Scope, params: ParametersHolder): Cache {
        return Cache()
    }
}
