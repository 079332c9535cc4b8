package unnamed

import com.brinetia.common.extension.daysInMillis
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.extension.secondsInMillis

/**
 * Time spans in milliseconds, from the common number extensions.
 */
object TimeUtils {
    /** Days in milliseconds. */
    @JvmStatic
    fun toMillis(days: Int): Long = days.daysInMillis()

    @JvmStatic
    fun hoursToMillis(hours: Int): Long = hours.hoursInMillis()

    @JvmStatic
    fun minutesToMillis(minutes: Int): Long = minutes.minutesInMillis()

    @JvmStatic
    fun secondsToMillis(seconds: Int): Long = seconds.secondsInMillis()
}
