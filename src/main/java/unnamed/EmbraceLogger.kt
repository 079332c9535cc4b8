/*
 * Logs an Embrace breadcrumb as "tag: message"; a null tag prints as "null".
 */
package unnamed

import io.embrace.android.embracesdk.Embrace
import androidx.annotation.Keep

@Keep
object EmbraceLogger {
    @JvmStatic
    fun logTagged(tag: String?, message: String) {
        Embrace.getInstance().logBreadcrumb("$tag: $message")
    }
}
