package unnamed

import com.brinetia.brinetia.util.strings.TimeStrings

/**
 * The daily play ring's time label: a play time in milliseconds as minutes and seconds ("m:ss").
 */
object DailyPlayFormatter {
    fun format(millis: Long): String = TimeStrings.timeInMinutesSeconds(millis)

    fun format(millis: Int): String = format(millis.toLong())
}
