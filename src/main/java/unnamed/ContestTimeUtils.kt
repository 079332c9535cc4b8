package unnamed

import java.util.Calendar

/**
 * Time-of-day arithmetic for the daily alarms (AlarmScheduler): a time of day is given as
 * milliseconds after midnight.
 */
object ContestTimeUtils {
    /**
     * Added to every computed delay; the alarms fire right at the time of day.
     */
    const val delayOffset: Long = 0L

    /**
     * Milliseconds from [now] until the clock next reads [timeOfDayMillis] after midnight: today if
     * that time is still ahead, else tomorrow.
     */
    @JvmStatic
    fun nextOccurrence(timeOfDayMillis: Long, now: Calendar): Long {
        val target = now.clone() as Calendar
        target.set(Calendar.HOUR_OF_DAY, 0)
        target.set(Calendar.MINUTE, 0)
        target.set(Calendar.SECOND, 0)
        target.set(Calendar.MILLISECOND, 0)
        target.timeInMillis += timeOfDayMillis
        if (!target.after(now)) {
            target.add(Calendar.DAY_OF_YEAR, 1)
        }
        return target.timeInMillis - now.timeInMillis
    }
}
