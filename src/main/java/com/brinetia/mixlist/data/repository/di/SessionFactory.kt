/*
 * Each invocation returns a new Session built with no arguments, using neither the scope nor the
 * parameters.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Session

internal object SessionFactory : Function2<Scope, ParametersHolder, Session> {

    override fun invoke(scope: Scope, params: ParametersHolder): Session {
        return Session()
    }
}
