/*
 * Returns true once the clock's millisecond time reaches the target, so now 1000 against time 1000
 * gives true.
 */
package unnamed

internal class ClockTimeChecker(private val clock: CalendarClock) : TimeChecker {
    override fun hasReached(time: Long): Boolean {
        return clock.now().timeInMillis >= time
    }
}
