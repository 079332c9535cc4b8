package unnamed

/**
 * Declares PlaceholderD2 as an empty class with no members at all.
 */
class PlaceholderD2
