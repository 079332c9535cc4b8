package unnamed

import androidx.compose.runtime.DisposableEffectResult as Disposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LifecycleObserverDisposable<T>(private val liveData: LiveData<T>, private val observer: Observer<in T>) : Disposable {
    override fun dispose() {
        // Removes only this observer; other observers of liveData keep receiving updates.
        liveData.removeObserver(observer)
    }
}
