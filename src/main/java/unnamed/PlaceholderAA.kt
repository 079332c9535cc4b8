package unnamed

/**
 * Declares PlaceholderAA as an empty class with no members at all.
 */
class PlaceholderAA
