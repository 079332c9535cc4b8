package unnamed

/**
 * A condition that can be checked.
 */
interface Condition {
    fun isMet(): Boolean
}
