package unnamed

/**
 * Supertype of ContextBasedCheck, with the members ContextBasedCheck overrides.
 */
interface FeatureCheck {
    fun isEnabled(): Boolean
}
