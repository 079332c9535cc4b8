package unnamed

/**
 * Mutable values shared between a callback wrapper and the code that made it.
 */
object Holders {
    /** A flag that starts false; set once the wrapped call has been reported. */
    class BooleanHolder {
        @JvmField var value: Boolean = false
    }
}
