package unnamed

/**
 * Holds no state or members; only the type itself carries meaning.
 */
class PlaceholderMarkerB
