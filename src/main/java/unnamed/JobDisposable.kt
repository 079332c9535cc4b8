package unnamed

import androidx.compose.runtime.DisposableEffectResult
import kotlin.Lazy

/**
 * Cancels the lazily held job when disposed.
 */
class JobDisposable(private val jobLazy: Lazy<Cancellable>) : DisposableEffectResult {
    override fun dispose() {
        // Each call reads jobLazy.value and cancels it; repeated calls are not guarded.
        jobLazy.value.cancel()
    }
}
