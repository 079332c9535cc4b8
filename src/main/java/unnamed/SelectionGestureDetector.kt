package unnamed

/**
 * Declares a class with no fields, methods or constructor parameters.
 */
class SelectionGestureDetector
