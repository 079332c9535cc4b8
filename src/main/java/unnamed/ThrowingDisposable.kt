package unnamed

import androidx.compose.runtime.DisposableEffectResult as Disposable

class ThrowingDisposable : Disposable {
    /**
     * dispose always throws NullPointerException and never returns normally.
     */
    override fun dispose() {
        throw NullPointerException()
    }
}
