package unnamed

import java.text.DateFormat
import java.util.Date

/**
 * An expiration time as the mixlist module's logs show it.
 */
object ExpiryFormatter {
    fun format(expiry: Long?): String = expiry?.let { DateFormat.getDateTimeInstance().format(Date(it)) } ?: "never set"
}
