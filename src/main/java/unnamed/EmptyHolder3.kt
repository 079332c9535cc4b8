package unnamed

import androidx.compose.runtime.Immutable as ImmutableMarker

@ImmutableMarker
class EmptyHolder3 {

    /**
     * The empty companion allows extension functions to be declared on EmptyHolder3 itself.
     */
    companion object
}
