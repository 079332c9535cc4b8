package unnamed

import android.content.Context

/**
 * Whether the installed-app list is kept in the time tracking database between reads. On unless
 * the host turns it off.
 */
object CachePolicy {
    @Volatile
    var enabled: Boolean = true

    fun useDatabase(context: Context): Boolean = enabled
}
