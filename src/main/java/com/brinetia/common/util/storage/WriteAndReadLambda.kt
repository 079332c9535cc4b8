/*
 * Suspend function object that writes one typed value into the app's DataStore and returns the
 * preferences snapshot produced by that edit.
 */
package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.Preferences

internal class WriteAndReadLambda<T : Any>(
    private val context: Context,
    private val key: Preferences.Key<T>,
    private val value: T
) : suspend (CoroutineScope) -> Preferences {
    override suspend fun invoke(coroutineScope: CoroutineScope): Preferences {
        val datastore = DataStorePrefs.getDataStore(context)
        // edit returns the preferences as they stand after SetPreferenceEdit has run.
        return datastore.edit(SetPreferenceEdit(key, value))
    }
}
