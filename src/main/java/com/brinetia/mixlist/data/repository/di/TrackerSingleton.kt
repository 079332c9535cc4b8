/*
 * Builds the Tracker binding as a TrackerImpl whose one constructor argument is resolved from the
 * Koin scope by type; parameters are ignored.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Tracker
import unnamed.TrackerImpl

internal object TrackerSingleton : Function2<Scope, ParametersHolder, Tracker> {

    override fun invoke(scope: Scope, params: ParametersHolder): Tracker {
        return TrackerImpl(scope.get())
    }
}
