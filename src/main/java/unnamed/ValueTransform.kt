/*
 * Single-method interface that maps a value to another given a Density.
 */
package unnamed

import androidx.compose.ui.unit.Density

fun interface ValueTransform : ScreenStateProvider2 {

    fun transform(density: Density, value: Any): Any

}
