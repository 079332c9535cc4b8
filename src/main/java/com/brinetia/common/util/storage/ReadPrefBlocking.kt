package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences

internal suspend fun <T> Preferences.Key<T>.getBlocking(context: Context, fallbackValue: T?): T? {
    return PrefUtils.readPrefSuspend(context, this, fallbackValue)
}
