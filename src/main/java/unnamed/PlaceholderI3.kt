package unnamed

/**
 * Declares PlaceholderI3 as an empty class with no members at all.
 */
class PlaceholderI3
