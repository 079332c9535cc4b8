package unnamed

import android.content.Context
import com.brinetia.common.util.storage.DataStorePrefs

object DeviceUtils {
    /**
     * True while the block time stored by the fraud checks ("blockedUntilKey", epoch ms) lies in
     * the future.
     */
    fun isBlocked(context: Context): Boolean {
        val blockedUntil = DataStorePrefs.getLong(context, "blockedUntilKey")
        return blockedUntil != 0L && blockedUntil > System.currentTimeMillis()
    }
}
