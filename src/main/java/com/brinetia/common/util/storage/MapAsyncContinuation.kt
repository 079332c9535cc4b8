package com.brinetia.common.util.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal suspend fun Preferences.Key<String>.getMapAsync(context: Context): Map<String, Int> {
    // Initialize with empty map
    val map = HashMap<String, Int>()
    // Create type:  Map<String, Int>
    val mapType: Type = object : TypeToken<Map<String, Int>>() {}.type
    return try {
        // Get from key value data store
        val stringifiedMap = (this@getMapAsync.getAsync(context, null) ?: "")
        // Deserialize the string into a map
        Gson().fromJson<Map<String, Int>>(stringifiedMap, mapType)
    } catch (e: Throwable) { // Catch possible errors
        // Empty map
        map
    }
}
