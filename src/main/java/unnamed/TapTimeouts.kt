/*
 * Reads the platform tap timeout in milliseconds, as a Long, when the object is first accessed.
 */
package unnamed

import android.view.ViewConfiguration

internal object TapTimeouts {
    val zero: Int = 0
    val tapTimeout: Long = ViewConfiguration.getTapTimeout().toLong()
}
