/*
 * A DisposableEffectResult whose dispose always throws NullPointerException.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class ThrowingDisposable : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
