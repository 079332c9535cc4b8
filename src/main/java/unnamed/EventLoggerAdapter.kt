package unnamed

/**
 * Forwards logged events to an [EventTracker].
 */
class EventLoggerAdapter(
    private val tracker: EventTracker
) : EventLogger {

    override fun logEvent(name: String, params: Map<String, Any?>?) {
        // Name and params pass through unchanged, including a null params map.
        tracker.logEvent(name, params)
    }
}
