package unnamed

import org.koin.core.qualifier.named

/**
 * The three expiration policies share one type; each is registered under its own name.
 */
object ExpirationPolicyQualifiers {
    val mixlistData = named("mixlistData")
    val installedApps = named("installedApps")
    val mixlistCache = named("mixlistCache")
}
