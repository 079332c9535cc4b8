package unnamed

/**
 * Supertype of ActivityProvider, with the members ActivityProvider overrides.
 */
interface ActivitySource {
    fun createSession(): Session
}
