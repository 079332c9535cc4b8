package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState as n4
import androidx.compose.foundation.text.endInputSession

/**
 * Disposes [holder] through endInputSession, but only while holder.b() reports true.
 */
class ConditionalDisposer (val holder: n4) : Disposable {
    override fun dispose() {
        // When holder.b() is false, dispose does nothing and endInputSession is never called.
        if (holder.b()) {
            endInputSession(holder)
        }
    }
}
