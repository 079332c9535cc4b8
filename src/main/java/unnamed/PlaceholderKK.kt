package unnamed

/**
 * Declares PlaceholderKK as an empty class with no members at all.
 */
class PlaceholderKK
