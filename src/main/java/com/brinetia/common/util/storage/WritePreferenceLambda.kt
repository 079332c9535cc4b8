/*
 * Suspend function object that stores one typed value through DataStorePrefs.putPreference and
 * returns nothing, unlike WriteAndReadLambda, which hands back the resulting preferences.
 */
package com.brinetia.common.util.storage

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.Preferences

internal class WritePreferenceLambda<T: Any>(
    private val context: Context,
    private val key: Preferences.Key<T>,
    private val value: T
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        DataStorePrefs.putPreference(context, key, value)
    }

}
