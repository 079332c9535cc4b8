package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/**
 * Suspends rather than blocking. Passes this key, cast to a nullable value type, and the fallback
 * to readPrefSuspend.
 */
internal suspend fun <T> Preferences.Key<T>.getBlocking(context: Context, fallbackValue: T?): T? {
    return DataStorePrefs.readPrefSuspend(context, @Suppress("UNCHECKED_CAST") (this as Preferences.Key<T?>), fallbackValue)
}
