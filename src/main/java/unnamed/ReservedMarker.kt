package unnamed

/**
 * Declares ReservedMarker as an empty class with no members at all.
 */
class ReservedMarker
