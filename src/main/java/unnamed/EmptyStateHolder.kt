package unnamed

import androidx.compose.runtime.Immutable as ImmutableMarker

/**
 * All seven descriptor fields are null. The protected constructor limits creation to subclasses.
 */
@ImmutableMarker
class EmptyStateHolder protected constructor() : StateDescriptor(null, null, null, null, null, null, null)
