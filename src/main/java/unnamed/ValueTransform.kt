package unnamed

import androidx.compose.ui.unit.Density as rx3

/**
 * Single abstract method, so a lambda can supply the transform.
 */
fun interface ValueTransform : ScreenStateProvider2 {

    fun transform(density: rx3, value: Any): Any

}
