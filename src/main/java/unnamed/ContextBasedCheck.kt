/*
 * Reports enabled state by handing the stored context to FeatureChecks.isEnabled.
 */
package unnamed

import android.content.Context

class ContextBasedCheck(val context: Context) : FeatureCheck {
    override fun isEnabled(): Boolean {
        return FeatureChecks.isEnabled(context)
    }
}
