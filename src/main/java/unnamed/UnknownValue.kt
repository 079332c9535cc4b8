/*
 * Stateless value whose instances all compare equal, hash to zero and print as "Unknown".
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class UnknownValue {
    override fun equals(other: Any?): Boolean = other is UnknownValue

    override fun hashCode(): Int = 0

    override fun toString() = "Unknown"

    companion object
}
