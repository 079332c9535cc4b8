/*
 * Holds an int value and always reports itself as not enabled; @Keep keeps it from being removed
 * by code shrinking.
 */
package unnamed

import androidx.annotation.Keep

@Keep
open class FlaggedValue(val value: Int) : Flaggable {
    override fun isEnabled(): Boolean {
        return false
    }
}
