package unnamed

import java.util.Calendar

/**
 * The clock that ClockTimeChecker reads the current time from, as a Calendar.
 */
fun interface CalendarClock {
    fun now(): Calendar
}
