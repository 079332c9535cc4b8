/*
 * Holds a TimedValue for unit_x, timed twelve hours after this object is initialized.
 */
package unnamed

import java.util.Calendar

object TestUnits {

    @JvmField
    val unitX: TimedValue = TimedValue("unit_x", 2.0, Calendar.getInstance().apply {
        add(Calendar.HOUR, 12)
    }.timeInMillis)
}
