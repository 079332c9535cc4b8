/*
 * Edit block that stores one typed value under its key in MutablePreferences, replacing any
 * earlier value for that key.
 */
package com.brinetia.common.util.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetPreferenceEdit<T : Any>(
    private val key: Preferences.Key<T>,
    private val value: T
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[key] = value
    }

}
