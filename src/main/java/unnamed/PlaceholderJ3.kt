package unnamed

/**
 * Declares PlaceholderJ3 as an empty class with no members at all.
 */
class PlaceholderJ3
