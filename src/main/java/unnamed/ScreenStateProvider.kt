/*
 * A Modifier element that exposes a z4g state through getState.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ScreenStateProvider : Modifier.Element {
    fun getState(): z4g
}
