package unnamed

/**
 * Timeouts the feature modules' HTTP clients are built with.
 */
object DefaultNetworkSettings {
    const val TIMEOUT_SECONDS: Long = 20
}
