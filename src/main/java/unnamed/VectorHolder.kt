/*
 * Process-wide mutable slot for one ImageVector, null until something assigns it.
 */
package unnamed

object VectorHolder {

    @JvmField
    var cachedVector: androidx.compose.ui.graphics.vector.ImageVector? = null
}
