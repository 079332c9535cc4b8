/*
 * Each invocation returns a new Config built with no arguments; the scope and parameters go
 * unused.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Config

internal object ConfigFactory : Function2<Scope, ParametersHolder, Config> {

    override fun invoke(scope: Scope, params: ParametersHolder): Config {
        return Config()
    }
}
