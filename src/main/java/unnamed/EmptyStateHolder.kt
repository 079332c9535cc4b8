package unnamed

/**
 * All seven descriptor fields are null. The protected constructor limits creation to subclasses.
 */
@RestrictedMarker
@ImmutableMarker
class EmptyStateHolder protected constructor() : StateDescriptor(null, null, null, null, null, null, null)
