/*
 * Edit block for DataStore's edit call that wraps the stored name in a string preference key and
 * removes that entry.
 */
package com.brinetia.common.util.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class RemoveKeyEditLambda(private val key: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val preferenceKey = stringPreferencesKey(key)
        prefs.remove(preferenceKey)
    }
}
