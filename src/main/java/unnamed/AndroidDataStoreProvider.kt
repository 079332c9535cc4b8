package unnamed

import android.content.Context
import androidx.datastore.preferences.core.longPreferencesKey
import com.brinetia.common.util.storage.DataStorePrefs

/**
 * The expiration times, kept in the app's DataStore preferences.
 */
class AndroidDataStoreProvider(private val context: Context) : ExpirationStore {
    override suspend fun get(key: String): Long? =
        DataStorePrefs.readPrefSuspend(context, longPreferencesKey(key), Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }

    override suspend fun put(key: String, value: Long) = DataStorePrefs.setLongSuspend(context, key, value)

    override suspend fun remove(key: String) = DataStorePrefs.deleteSuspend(context, key)
}
