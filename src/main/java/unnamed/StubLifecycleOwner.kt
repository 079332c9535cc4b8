/*
 * Implements SavedStateRegistryOwner; the lifecycle and the saved state registry are computed in
 * getters on every access.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

internal class StubLifecycleOwner : SavedStateRegistryOwner {
    override val lifecycle: Lifecycle
        get() = TODO()
    override val savedStateRegistry: SavedStateRegistry
        get() = TODO()

}
