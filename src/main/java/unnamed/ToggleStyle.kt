/*
 * A stable Compose contract that gives a toggle's foreground and background colors as State for
 * each combination of enabled and checked.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface ToggleStyle {
    fun foreground(enabled: Boolean, checked: Boolean, scope: ComposeScope): State<Color>

    fun background(enabled: Boolean, checked: Boolean, scope: ComposeScope): State<Color>
}
