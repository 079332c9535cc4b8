package unnamed

import androidx.compose.runtime.State as ValueState
import androidx.compose.runtime.Stable as StableContract
import androidx.compose.ui.graphics.Color

@StableContract
interface ToggleStyle {
    /**
     * Colour depends on both enabled and checked state, read within the given scope.
     */
    fun foreground(enabled: Boolean, checked: Boolean, scope: ComposeScope): ValueState<Color>

    fun background(enabled: Boolean, checked: Boolean, scope: ComposeScope): ValueState<Color>
}
