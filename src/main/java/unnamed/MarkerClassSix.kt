package unnamed

/**
 * Declares an empty class with no body, state or declared supertype.
 */
class MarkerClassSix
