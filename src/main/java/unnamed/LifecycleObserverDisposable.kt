/*
 * Compose effect result that, when disposed, removes the given observer from the given LiveData.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LifecycleObserverDisposable<T>(private val liveData: LiveData<T>, private val observer: Observer<in T>) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
