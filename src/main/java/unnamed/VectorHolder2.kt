/*
 * Singleton holding one mutable ImageVector, null until some caller assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object VectorHolder2 {
    @JvmField
    var imageVector: ImageVector? = null
}
