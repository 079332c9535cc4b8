package unnamed

import java.util.Calendar

/**
 * Tells the current time as a Calendar.
 */
interface CalendarSource {
    fun now(): Calendar
}
