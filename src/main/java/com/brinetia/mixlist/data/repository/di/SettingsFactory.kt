/*
 * Each invocation returns a newly constructed Settings with no arguments; the scope and the
 * parameters go unused.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Settings

internal object SettingsFactory : Function2<Scope, ParametersHolder, Settings> {

    override fun invoke(scope: Scope, params: ParametersHolder): Settings {
        return Settings()
    }
}
