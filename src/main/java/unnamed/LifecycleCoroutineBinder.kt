/*
 * Binds a CancellableJob to a Lifecycle: init registers a StateObserver, or, if already DESTROYED,
 * cancels the job and disposes; dispose removes the observer, then pauses and drains
 * dispatchQueue.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class LifecycleCoroutineBinder(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val minState: Lifecycle.State,
    @JvmField val dispatchQueue: RunnableQueue,
    supervisor: CancellableJob
) {
    /**
     * Declared before init, so it already exists when init adds it.
     */
    @JvmField
    val observer = StateObserver(this, supervisor, 1)

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            supervisor.cancel(null)
            dispose()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    fun dispose() {
        lifecycle.removeObserver(observer)
        dispatchQueue.paused = true
        dispatchQueue.drain()
    }
}
