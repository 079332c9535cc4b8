package unnamed

/**
 * Declares an empty class with no members, parameters or behavior.
 */
class PlaceholderFifteen
