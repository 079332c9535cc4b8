package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState as n4
import androidx.compose.foundation.text.s1

/**
 * Disposes [holder] through s1.e, but only while holder.b() reports true.
 */
class ConditionalDisposer (val holder: n4) : Disposable {
    override fun dispose() {
        // When holder.b() is false, dispose does nothing and s1.e is never called.
        if (holder.b()) {
            s1.e(holder)
        }
    }
}
