package unnamed

/**
 * Supertype of ClockTimeChecker, with the members ClockTimeChecker overrides.
 */
interface TimeChecker {
    fun hasReached(time: Long): Boolean
}
