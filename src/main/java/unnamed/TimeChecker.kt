package unnamed

/**
 * Supertype of ClockTimeChecker, with the members ClockTimeChecker overrides. As the mixlist
 * module's expiry check (a LongFilter) it passes a time that has been reached.
 */
interface TimeChecker : LongFilter {
    fun hasReached(time: Long): Boolean

    override fun test(value: Long): Boolean = hasReached(value)
}
