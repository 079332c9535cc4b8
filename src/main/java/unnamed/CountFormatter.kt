package unnamed

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.NumberFormat

/** A profile count (games, following, followers) with the digit grouping of the app's locale. */
object CountFormatter {
    fun format(count: Int, context: Context): String {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        return (if (locale != null) NumberFormat.getIntegerInstance(locale) else NumberFormat.getIntegerInstance()).format(count)
    }
}
