/*
 * An immutable class with no state that holds only an empty companion object.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class EmptyHolder3 {

    companion object
}
