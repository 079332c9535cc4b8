package unnamed

/**
 * Declares PlaceholderF2 as an empty class with no members at all.
 */
class PlaceholderF2
