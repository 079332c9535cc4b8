package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Clears every key in the preferences DataStore and returns the resulting, now empty, preferences
 * snapshot.
 */
internal suspend fun CoroutineScope.initStorage(context: Context): Preferences {
    return DataStorePrefs.getDataStore(context).edit {
        it.clear()
    }
}
