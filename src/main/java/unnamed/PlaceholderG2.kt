package unnamed

/**
 * Declares PlaceholderG2 as an empty class with no members at all.
 */
class PlaceholderG2
