package unnamed

import androidx.compose.ui.Modifier as rhb

/**
 * Returns the current z4g state on demand.
 */
interface ScreenStateProvider : rhb.Element {
    fun getState(): z4g
}
