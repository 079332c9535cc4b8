package unnamed

/**
 * Declares PlaceholderK3 as an empty class with no members at all.
 */
class PlaceholderK3
