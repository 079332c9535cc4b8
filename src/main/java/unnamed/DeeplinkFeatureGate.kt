package unnamed

/**
 * Whether deeplinks are handled at all.
 */
interface DeeplinkFeatureGate {
    fun get(): Boolean
}
