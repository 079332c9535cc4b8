package unnamed

/**
 * Supertype of BooleanCursor, with the members BooleanCursor overrides.
 */
abstract class BooleanSource {
    abstract fun hasNext(): Boolean
    abstract fun nextBoolean(): Boolean
}
