package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession

/**
 * Disposes [holder] through endInputSession, but only while holder.b() reports true.
 */
class ConditionalDisposer (val holder: LegacyTextFieldState) : Disposable {
    override fun dispose() {
        // When holder.b() is false, dispose does nothing and endInputSession is never called.
        if (holder.b()) {
            endInputSession(holder)
        }
    }
}
