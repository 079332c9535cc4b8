package unnamed

/**
 * A value that can be switched on.
 */
interface Flaggable {
    fun isEnabled(): Boolean
}
