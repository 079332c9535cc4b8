/*
 * Each invocation returns a newly constructed Clock, taking nothing from the scope or the passed
 * parameters.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Clock

internal object ClockFactory : Function2<Scope, ParametersHolder, Clock> {

    override fun invoke(scope: Scope, params: ParametersHolder): Clock {
        return Clock()
    }
}
