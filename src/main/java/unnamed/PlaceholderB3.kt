package unnamed

/**
 * Declares PlaceholderB3 as an empty class with no members at all.
 */
class PlaceholderB3
