package unnamed

/**
 * Declares an empty class with no constructor parameters or members.
 */
class SelectionOverlay
