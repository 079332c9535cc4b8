/*
 * Declares one callback, execute, taking no arguments and returning nothing.
 */
package unnamed

import androidx.annotation.Keep

@ApiMarker
@Keep
interface ActionCallback2 {
    fun execute()
}
