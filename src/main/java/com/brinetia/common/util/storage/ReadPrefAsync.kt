package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Takes the first emission of the DataStore data flow, which is the current stored snapshot, and
 * passes it with this key and the fallback to readWithFallback.
 */
internal suspend fun <T> Preferences.Key<T>.getAsync(context: Context, fallbackValue: T?): T? {
    return DataStorePrefs.readWithFallback(
        context,
        // First value of the stored preferences flow
        DataStorePrefs.getDataStore(context).data.first(),
        @Suppress("UNCHECKED_CAST") (this as Preferences.Key<T?>),
        fallbackValue
    )
}
