/*
 * Holds one ExpiringCache built from DefaultClock and minute time units.
 */
package unnamed

import java.util.concurrent.TimeUnit

class CacheConfig {

    @JvmField
    val expiringCache: ExpiringCache = ExpiringCache(
        DefaultClock,
        TimeUnit.MINUTES
    )
}
