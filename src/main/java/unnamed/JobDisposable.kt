package unnamed

import androidx.compose.runtime.DisposableEffectResult as Disposable
import kotlin.Lazy as LazyValue

/**
 * Cancels the lazily held job when disposed.
 */
class JobDisposable(private val jobLazy: LazyValue<Cancellable>) : Disposable {
    override fun dispose() {
        // Each call reads jobLazy.value and cancels it; repeated calls are not guarded.
        jobLazy.value.cancel()
    }
}
