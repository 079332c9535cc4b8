package unnamed

import android.content.Context

/**
 * Supertype of ContextBasedCheck, with the members ContextBasedCheck overrides.
 */
interface FeatureCheck {
    fun isEnabled(): Boolean
}
