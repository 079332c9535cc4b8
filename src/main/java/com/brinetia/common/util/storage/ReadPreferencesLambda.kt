package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.Preferences

// Removes the key in an edit transaction and returns the resulting preferences.
internal class ReadPreferencesLambda(private val context: Context, private val key: String) :
    suspend (CoroutineScope) -> Preferences {
    /**
     * Despite the class name, this writes: the returned preferences are the snapshot after the key
     * is removed.
     */
    override suspend fun invoke(coroutine_scope: CoroutineScope): Preferences {
        val datastore = DataStorePrefs.getDataStore(context)
        return datastore.edit(RemoveKeyEditLambda(key))
    }
}
