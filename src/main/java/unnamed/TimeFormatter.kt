package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * Formats a countdown as days, hours, minutes and seconds ("1d 02h 05m 09s"; no days part under a
 * day). With [hideZeroes] the leading units that are zero are left out ("05m 09s"); seconds always
 * show.
 */
object TimeFormatter {
    @JvmStatic
    fun format(millis: Long, context: Context?, hideZeroes: Boolean): String {
        val total = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0L))
        val units = listOf(
            total / 86400 to "d",
            total % 86400 / 3600 to "h",
            total % 3600 / 60 to "m",
            total % 60 to "s",
        )
        val shown = when {
            hideZeroes -> units.dropWhile { it.first == 0L && it.second != "s" }
            units[0].first == 0L -> units.drop(1)
            else -> units
        }
        return shown.joinToString(" ") { (value, unit) ->
            if (unit == "d") "$value$unit" else "%02d%s".format(value, unit)
        }
    }
}
