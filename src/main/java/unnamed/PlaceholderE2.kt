package unnamed

/**
 * Declares PlaceholderE2 as an empty class with no members at all.
 */
class PlaceholderE2
