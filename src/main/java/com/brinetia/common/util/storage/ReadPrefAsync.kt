package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

internal suspend fun <T> Preferences.Key<T>.getAsync(context: Context, fallbackValue: T?): T? {
    return PrefUtils.readWithFallback(
        context,
        // First value of the stored preferences flow
        PrefUtils.getDataStore(context).data.first(),
        this,
        fallbackValue
    )
}
