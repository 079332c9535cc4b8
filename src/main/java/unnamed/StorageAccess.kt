/*
 * Saves and reads Long values by key through DataStorePrefs' suspending calls, always using the
 * Context given at construction.
 */
package unnamed

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs

class StorageAccess(val context: Context) : LongStorage {

    override suspend fun saveToStorage(key: String, value: Long) {
        DataStorePrefs.setLongSuspend(context, key, value)
    }

    override suspend fun readFromStorage(key: String): Long = DataStorePrefs.getLongSuspend(context, key)
}
