package unnamed

import java.util.Calendar

/**
 * Provides the current calendar
 */
class CalendarProvider : CalendarSource {
    /**
     * Each call returns a new Calendar in the default time zone and locale.
     */
    override fun now(): Calendar {
        return Calendar.getInstance()
    }
}
