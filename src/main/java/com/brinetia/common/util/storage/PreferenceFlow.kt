package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Follows one key of the store: each new snapshot gives the stored value, or the default when the
 * key is absent.
 */
class PreferenceFlow<T>(
    data: Flow<Preferences>,
    context: Context,
    key: Preferences.Key<T>,
    default: T
) : Flow<T> by data.map({ DataStorePrefs.readWithFallback(context, it, key, default) })
