package unnamed

/**
 * Declares PlaceholderH3 as an empty class with no members at all.
 */
class PlaceholderH3
