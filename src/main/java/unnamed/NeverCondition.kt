package unnamed

/**
 * [Condition] that is never met.
 *
 */
class NeverCondition : Condition {
    /**
     * Always false, whatever the state, and the class holds no fields.
     */
    override fun isMet(): Boolean {
        return false
    }
}
