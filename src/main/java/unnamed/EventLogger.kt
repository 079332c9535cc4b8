package unnamed

/**
 * Sends an analytics event.
 */
interface EventLogger {
    fun logEvent(name: String, params: Map<String, Any?>?)
}
