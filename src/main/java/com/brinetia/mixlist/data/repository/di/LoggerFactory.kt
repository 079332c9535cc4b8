/*
 * Each invocation returns a new Logger built with no arguments, using neither the scope nor the
 * parameters.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Logger

internal object LoggerFactory : Function2<Scope, ParametersHolder, Logger> {

    override fun invoke(scope: Scope, params: ParametersHolder): Logger {
        return Logger()
    }
}
