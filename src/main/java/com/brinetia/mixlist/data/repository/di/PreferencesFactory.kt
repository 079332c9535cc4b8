/*
 * Supplies a DataStore Preferences value by returning emptyPreferences(), so whatever resolves
 * Preferences through this definition starts with no keys set; scope and parameters are unused.
 */
package com.brinetia.mixlist.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
internal object PreferencesFactory : Function2<Scope, ParametersHolder, Preferences> {

    override fun invoke(scope: Scope, params: ParametersHolder): Preferences {
        return emptyPreferences()
    }
}
