package unnamed

/**
 * Supertype of ClockTimeChecker, with the members ClockTimeChecker overrides.
 */
interface CalendarClock {
    fun hasReached(time: Long): Boolean
}
