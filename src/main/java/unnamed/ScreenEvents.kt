package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs callbacks when a screen comes back to the front or leaves it.
 */
object ScreenEvents {
    fun listen(owner: LifecycleOwner, onResume: () -> Unit, onPause: (() -> Unit)?) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                onPause?.invoke()
            }
        })
    }
}
