package unnamed

import androidx.compose.runtime.Immutable as ImmutableType

/**
 * Declares no members, only the default no-argument constructor.
 */
@ImmutableType
class StableMarker
